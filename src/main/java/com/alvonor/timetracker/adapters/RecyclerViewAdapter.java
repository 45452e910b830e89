/*
 * Shows a row of colour swatches from a list of colour ints and marks one as selected with a check
 * icon. The selected index lives in positionOfBorder. It starts from the pos given to the
 * constructor and moves to whichever swatch is tapped. A tap also passes the index to the
 * NewRecordRecyclerClickTask callback and redraws every row, so the old check disappears.
 */
package com.alvonor.timetracker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.interfaces.NewRecordRecyclerClickTask;

import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {
    //ArrayList
    public ArrayList<Integer> modelFunctions;
    public Context context;

    //position of the selected color
    int positionOfBorder;

    //boolean for maintain of layout
    boolean ForMaintainLayoyt;

    NewRecordRecyclerClickTask recyclerItemClick;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CardView outside,center,color;
        ImageView icSelected;

        public MyViewHolder(View view) {
            super(view);

            color = view.findViewById(R.id.color);
            center = view.findViewById(R.id.center);
            icSelected = view.findViewById(R.id.icSelected);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    positionOfBorder =  getAdapterPosition();
                    recyclerItemClick.onClick(getAdapterPosition());
                    // A full refresh is used because both the old and the new selected rows must
                    // rebind. A pos outside the list range shows no check until the first tap.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public RecyclerViewAdapter(Context context, ArrayList<Integer> data, boolean ForMaintainLayoyt, int pos, NewRecordRecyclerClickTask recyclerItemClick) {
        this.context = context;
        this.modelFunctions = data;
        this.ForMaintainLayoyt = ForMaintainLayoyt;
        this.recyclerItemClick = recyclerItemClick;
        this.positionOfBorder = pos;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.colorview_layout, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Each list element is used directly as a colour int for the swatch.
        holder.color.setCardBackgroundColor(modelFunctions.get(position));
        if(position == positionOfBorder)
            holder.icSelected.setVisibility(View.VISIBLE);
        else
            holder.icSelected.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return modelFunctions.size();
    }



}
