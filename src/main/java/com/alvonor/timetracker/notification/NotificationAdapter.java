package com.alvonor.timetracker.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.databinding.NotificationViewholderBinding;
import com.alvonor.timetracker.notification.models.NotificationsData;

import java.util.ArrayList;

/**
 * Shows reminders through data binding. It holds the caller's list by reference, so changes appear
 * only after the caller calls notify.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    Context context;
    ArrayList<NotificationsData> list;
    RecyclerItemClick recyclerItemClick;

    public NotificationAdapter(Context context, ArrayList<NotificationsData> list, RecyclerItemClick recyclerItemClick) {
        this.context = context;
        this.list = list;
        this.recyclerItemClick = recyclerItemClick;
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(context).inflate(R.layout.notification_viewholder, parent, false));
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {

        holder.binding.setModel(list.get(position));
        // Applies the binding now rather than on the next frame, so a recycled row never briefly
        // shows the previous item.
        holder.binding.executePendingBindings();

    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list!=null?list.size():0;
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        NotificationViewholderBinding binding;


        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            // Works because notification_viewholder is a data-binding layout, inflated with its
            // parent but not attached to it.
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position can be RecyclerView.NO_POSITION (-1) while adapter updates are
                    // pending; the listener receives it as is.
                    recyclerItemClick.onItemClick(getAdapterPosition());
                }
            });

        }
    }
}
