/*
 * Binds each RestoreRowModel, by position, to an inflated restore_item binding. Taps go out
 * through OnRecyclerItemClick with the row's adapter position and type 1 for the row or type 2 for
 * its delete button.
 */
package com.alvonor.timetracker.backupRestore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.databinding.RestoreItemBinding;

import java.util.ArrayList;

/**
 * Rows of the restore list: a tap restores the backup, its delete button (type 2) removes it.
 */
public class RestoreAdapter extends RecyclerView.Adapter<RestoreAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference and not copied, so the caller changes this list and then notifies the
     * adapter; getItemCount reads its size on each call.
     */
    ArrayList<RestoreRowModel> arrayList;
    OnRecyclerItemClick onRecyclerItemClick;

    public RestoreAdapter(Context context, ArrayList<RestoreRowModel> arrayList, OnRecyclerItemClick onRecyclerItemClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onRecyclerItemClick = onRecyclerItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.restore_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setRowModel(arrayList.get(position));
        // Applies the new row model at once instead of on the next frame, so a recycled row does
        // not briefly show the previous row's data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RestoreItemBinding binding;

        public ViewHolder(RestoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The position is read at click time, so it reflects the row's current place after
            // earlier rows are inserted or removed.
            binding.getRoot().setOnClickListener(view -> onRecyclerItemClick.onClick(getAdapterPosition(), 1));
            binding.delete.setOnClickListener(view -> onRecyclerItemClick.onClick(getAdapterPosition(), 2));
        }
    }
}
