/*
 * Lists projects in a bottom sheet as rows with the project name, a coloured card and the name's
 * initial. Taps are reported to a RecyclerItemClick callback in two ways: a row tap passes the
 * project and task ids, and a tap on the start icon also passes a fresh start time from
 * Constant.getNewTime. Click handlers look up the entry at the holder's current adapter position,
 * so they follow the list as it is when tapped.
 */
package com.alvonor.timetracker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.interfaces.RecyclerItemClick;
import com.alvonor.timetracker.models.ModelProjectDetal;

import java.util.ArrayList;

public class ProjectsbottomAdapter extends RecyclerView.Adapter<ProjectsbottomAdapter.MyViewHolder> {
    // for onclick listener
    RecyclerItemClick recyclerItemClick;
    public Context context;
    //arraylist
    public ArrayList<ModelProjectDetal> modelFunctions;
    /**
     * Last start time handed out by a start tap. All rows share it, each start tap overwrites it,
     * and it is 0 until the first one.
     */
    long startTime =0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView date,firsttext;
        public ImageView start;


        CardView color;

        public MyViewHolder(View view) {
            super(view);
            name =  view.findViewById(R.id.name);
            date = view.findViewById(R.id.date);
            firsttext =  view.findViewById(R.id.firsttext );
            start =  view.findViewById(R.id.start);
            color = view.findViewById(R.id.Cardcolor);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //on click event
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    // Taps that arrive while the holder has no adapter position are ignored. The
                    // project and task ids come from the list entry at the current position.
                    recyclerItemClick.onClick(modelFunctions.get(getAdapterPosition()).getPid(),modelFunctions.get(getAdapterPosition()).getTid());
                }
            });
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //on Start click event
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    // The time is taken at the moment of the tap, so it reflects when start was
                    // pressed, not when the row was bound.
                    startTime = Constant.getNewTime();
                    recyclerItemClick.onStartClick(modelFunctions.get(getAdapterPosition()).getPid(),startTime,modelFunctions.get(getAdapterPosition()).getTid());
                }
            });
        }
    }

    //Returns object of ProjectsbottomAdapter
    public ProjectsbottomAdapter(Context context, ArrayList<ModelProjectDetal> data, RecyclerItemClick recyclerItemClick) {
        this.context = context;
        this.modelFunctions = data;

        this.recyclerItemClick=recyclerItemClick;
    }


    //call when view holder is created
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_projectbottom_bottomsheet, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {



        ModelProjectDetal model =modelFunctions.get(position);
        holder.name.setText(model.getProjectname());
        // Constant.getColorCode turns the stored colour value into a colour, using the adapter's
        // context, before it tints the card.
        holder.color.setCardBackgroundColor(Constant.getColorCode(context,model.getColor()));
        // Shows the name's first letter in upper case as the project's initial. An empty name
        // clears it.
        if (!model.getProjectname().isEmpty() && model.getProjectname().length() > 0){
            holder.firsttext.setText(String.valueOf(model.getProjectname().toUpperCase().charAt(0)));

        } else {
            holder.firsttext.setText("");
        }


    }

    @Override
    public int getItemCount() {
        // size of arraylist
        return modelFunctions.size();
    }


}
