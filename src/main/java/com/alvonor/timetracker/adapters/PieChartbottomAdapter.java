/*
 * Lists per-project or per-task time totals, with the mode fixed by the listType passed to the
 * constructor. Mode 0 uses the project row layout with its date header and play button hidden, and
 * binds the project name. Mode 1 uses a task row layout and binds the task name with a checked or
 * unchecked icon. In both modes each row shows the formatted duration from getDefference and a
 * color strip from the item's color code. The view holder reads the outer listType to decide which
 * views to look up, so its lookups line up with the layout chosen in onCreateViewHolder.
 */
package com.alvonor.timetracker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.models.ModelProjectDetal;

import java.util.ArrayList;

public class PieChartbottomAdapter extends RecyclerView.Adapter<PieChartbottomAdapter.MyViewHolder> {

    public Context context;
    long startTime = 0;
    public ArrayList<ModelProjectDetal> modelFunctions;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView  time;
        public TextView date;
        public ImageView play,is_done;
        public TextView task,name;
        RelativeLayout start;
        public  LinearLayout color,task_layout,dateHeader;

        public MyViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.time);
            is_done = view.findViewById(R.id.is_done);
            task_layout = view.findViewById(R.id.task_layout);
            color = view.findViewById(R.id.color);

            // In mode 0 the header and play views are looked up and hidden, so the project row
            // shows only its name, time and color strip.
            if(listType==0){
                dateHeader = view.findViewById(R.id.dateHeader);
                date = view.findViewById(R.id.date);
                task = view.findViewById(R.id.task);
                start = view.findViewById(R.id.start);
                name = view.findViewById(R.id.name);
                play = view.findViewById(R.id.play);
                dateHeader.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
            }else{
                // Other modes take the task text from the task_name view and leave name, date,
                // play, start and dateHeader unset.
                task = view.findViewById(R.id.task_name);
            }

        }
    }

    int listType;
    public PieChartbottomAdapter(Context mcontext,ArrayList<ModelProjectDetal> chartpie,int TypeList) {
        this.context = mcontext;
        this.modelFunctions = chartpie;
        this.listType = TypeList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView;
        if(listType==0){
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_projectlist, viewGroup, false);

        }else {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_tasklist1, viewGroup, false);
        }return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        ModelProjectDetal item = modelFunctions.get(i);
        if (listType == 1) {
            // A blank or whitespace-only task name hides the whole task area. Otherwise both the
            // text and its layout are made visible again, which matters when a recycled holder was
            // hidden before.
            if(item.getTaskname().trim().length()!=0){
                holder.task.setVisibility(View.VISIBLE);
                holder.task_layout.setVisibility(View.VISIBLE);
                holder.task.setText(item.getTaskname());
                if(item.getIs_done()==1){
                    holder.is_done.setImageResource(R.drawable.checked);

                    holder.task.setTextColor(context.getResources().getColor(R.color.text_content));
                }else {
                    holder.is_done.setImageResource(R.drawable.un_checked);
                    holder.task.setTextColor(context.getResources().getColor(R.color.text_content));
                }
            }else {
                holder.task_layout.setVisibility(View.GONE);
            }
        }else {
            holder.name.setText(item.getProjectname());
        }

        // Duration formatting and color lookup go through Constant, so both modes render time and
        // color the same way.
        holder.time.setText(Constant.getFormatedTime(item.getDefference()));

        holder.color.setBackgroundColor(Constant.getColorCode(context, item.getColor()));
    }

    @Override
    public int getItemCount() {
        return modelFunctions.size();
    }
}
