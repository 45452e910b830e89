/*
 * Binds a list of ModelProjectDetal time entries to rows of raw_projectdetail. Each row shows
 * start and end clock times, the formatted duration, an optional task with a done tick, and a date
 * header. onBindViewHolder decides each header by comparing a row's start day with the row before
 * it, so entries of one day must sit next to each other in the list. Row taps go from MyViewHolder
 * to the RecyclerItemClickForPassingModel callback with the entry and its position. The adapter
 * keeps the caller's list by reference, so changes to it show only after the adapter is notified.
 */
package com.alvonor.timetracker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.interfaces.RecyclerItemClickForPassingModel;
import com.alvonor.timetracker.models.ModelProjectDetal;

import java.util.ArrayList;
import java.util.Calendar;

public class ProjectsDetailAdapter extends RecyclerView.Adapter<ProjectsDetailAdapter.MyViewHolder> {
    //ArrayList
    public ArrayList<ModelProjectDetal> modelFunctions;
    public Context context;
    RecyclerItemClickForPassingModel recyclerItemClick;
    /**
     * Scratch slot overwritten on each bind; the click handler reads from modelFunctions instead,
     * so a tap never depends on which row was bound last.
     */
    ModelProjectDetal model;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView starttime,endtime;
        public TextView time,date,task,tracking;
        LinearLayout dateHeader,task_layout;
        View llDivider;
        ImageView is_done;



        public MyViewHolder(View view) {
            super(view);
            starttime =  view.findViewById(R.id.starttime );
            endtime =  view.findViewById(R.id.endtime);
            time =  view.findViewById(R.id.time);
            date =  view.findViewById(R.id.date);
            task =  view.findViewById(R.id.task);
            tracking =  view.findViewById(R.id.tracking);
            dateHeader =  view.findViewById(R.id.dateHeader);
            llDivider =  view.findViewById(R.id.llDivider);
            task_layout = view.findViewById(R.id.task_layout);
            is_done = view.findViewById(R.id.is_done);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //recycle onClick listener
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    // The guard above drops taps that arrive while the holder has no position.
                    // Otherwise the entry at the current adapter position, not the position at
                    // bind time, is passed on with that position.
                    recyclerItemClick.onClick(modelFunctions.get(getAdapterPosition()),getAdapterPosition());
                }
            });
        }
    }

    public ProjectsDetailAdapter(Context context, ArrayList<ModelProjectDetal> data, RecyclerItemClickForPassingModel recyclerItemClick) {
        this.context = context;
        this.modelFunctions = data;

        this.recyclerItemClick=recyclerItemClick;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_projectdetail, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        model =modelFunctions.get(position);
        holder.time.setText(Constant.getFormatedTime(model.getDefference()));

        //set data on views
        holder.starttime.setText(Constant.getTimeFormatted(context,model.getStarttime()));

        holder.endtime.setText(Constant.getTimeFormatted(context,model.getEndtime()));

        // A null or whitespace-only task name hides the whole task block. Otherwise the tick and
        // text colour follow is_done, where 0 means not done and any other value means done.
        if(model.getTaskname()==null||model.getTaskname().trim().length()==0){
            holder.task_layout.setVisibility(View.GONE);
        }
        else{
            holder.task.setText(model.getTaskname());
            holder.task.setVisibility(View.VISIBLE);
            holder.task_layout.setVisibility(View.VISIBLE);
            if(model.getIs_done()==0){
                holder.is_done.setImageResource(R.drawable.untick);
                holder.task.setTextColor(context.getResources().getColor(R.color.text_content));
            }
            else{
                holder.is_done.setImageResource(R.drawable.tick);
                holder.task.setTextColor(context.getResources().getColor(R.color.text_title));
            }
        }


        holder.time.setText(Constant.getFormatedTime(modelFunctions.get(position).getDefference()));
        // The first row always gets a header. A later row shows one only when its start falls on a
        // different calendar day from the previous row's start, so a run of entries from one day
        // shares a single header.
        if(position>0){
            Calendar start =Calendar.getInstance();
            start.setTimeInMillis(modelFunctions.get(position).getStarttime());
            // Each day calendar starts from the current time, takes year, month and day from the
            // entry's start, and zeroes minute, second and millisecond. Both keep the current
            // hour, so equality turns on the copied date; for example, starts at 09:10 and 18:45
            // on the same date give equal calendars, and the header is hidden.
            Calendar day =Calendar.getInstance();
            day.set(Calendar.MONTH,start.get(Calendar.MONTH));
            day.set(Calendar.YEAR,start.get(Calendar.YEAR));
            day.set(Calendar.DAY_OF_MONTH,start.get(Calendar.DAY_OF_MONTH));
            day.set(Calendar.MINUTE,0);
            day.set(Calendar.SECOND,0);
            day.set(Calendar.MILLISECOND,0);

            Calendar previousStart =Calendar.getInstance();
            previousStart.setTimeInMillis(modelFunctions.get(position-1).getStarttime());
            Calendar previousDay =Calendar.getInstance();
            previousDay.set(Calendar.MONTH,previousStart.get(Calendar.MONTH));
            previousDay.set(Calendar.YEAR,previousStart.get(Calendar.YEAR));
            previousDay.set(Calendar.DAY_OF_MONTH,previousStart.get(Calendar.DAY_OF_MONTH));
            previousDay.set(Calendar.MINUTE,0);
            previousDay.set(Calendar.SECOND,0);
            previousDay.set(Calendar.MILLISECOND,0);
            if(day.equals(previousDay)){

                holder.dateHeader.setVisibility(View.GONE);
                holder.llDivider.setVisibility(View.GONE);
                // The date text is still filled in while the header is hidden, so a recycled view
                // holds this row's date rather than the label of the row it showed before.
                holder.date.setText(Constant.getFromatedDate(model.getStarttime()));
            }else {
                // The label is chosen by string equality of formatted dates: the today string
                // first, then the yesterday string, else the formatted start date itself.
                if(Constant.getTodaysDate().equals(Constant.getFromatedDate(model.getStarttime()))) {
                    holder.date.setText(context.getResources().getString(R.string.todays));
                }else {
                    if(Constant.getYesterdayDateString().equals(Constant.getFromatedDate(model.getStarttime()))) {
                        holder.date.setText(context.getResources().getString(R.string.yesterday));
                    }else {
                        holder.date.setText(Constant.getFromatedDate(model.getStarttime()));
                    }
                    }
                holder.dateHeader.setVisibility(View.VISIBLE);
                holder.llDivider.setVisibility(View.VISIBLE);

            }
        }
        else{
            // Same label choice as above, applied to the first row, which always shows its header.
            if(Constant.getTodaysDate().equals(Constant.getFromatedDate(model.getStarttime()))) {
                holder.date.setText(context.getResources().getString(R.string.todays));
            }else {
                if(Constant.getYesterdayDateString().equals(Constant.getFromatedDate(model.getStarttime()))) {
                    holder.date.setText(context.getResources().getString(R.string.yesterday));
                }else{
                    holder.date.setText(Constant.getFromatedDate(model.getStarttime()));
                }

            }
            holder.dateHeader.setVisibility(View.VISIBLE);
            holder.llDivider.setVisibility(View.VISIBLE);
        }
        // An end time of zero or less marks an entry still being tracked. The tracking label
        // replaces the duration, and the end time is made INVISIBLE rather than GONE, so its space
        // in the layout is kept.
        if(model.getEndtime()<=0){
            holder.tracking.setVisibility(View.VISIBLE);
            holder.time.setVisibility(View.GONE);
            holder.endtime.setVisibility(View.INVISIBLE);
        }
        else{
            // Both branches set all three views, because a holder recycled from a running entry
            // must be reset for a finished one and the other way round.
            holder.tracking.setVisibility(View.GONE);
            holder.time.setVisibility(View.VISIBLE);
            holder.endtime.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public int getItemCount() {
        return modelFunctions.size();
    }



}
