/*
 * Lists the tasks of a project in one of two modes, fixed by the ForLayout flag passed to the
 * constructor. With the flag true, the raw_tasklist layout is used: the tick toggles the task's
 * done flag in the shared list and repaints the row at once, the start control begins timing with
 * a fresh time, and a row tap asks for a task name update. With it false, the raw_tasklist1 layout
 * is used, and a row tap only reports the position and task id. Every event goes to one
 * NewRecyclerItemClickForTask callback.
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
import com.alvonor.timetracker.interfaces.NewRecyclerItemClickForTask;
import com.alvonor.timetracker.models.ModelProjectDetal;

import java.util.ArrayList;

public class TaskbottomAdapter extends RecyclerView.Adapter<TaskbottomAdapter.MyViewHolder> {
    public Context context;
    //ArrayList
    public ArrayList<ModelProjectDetal> modelFunctions;
    NewRecyclerItemClickForTask recyclerClickTask;
    /**
     * The holder constructor reads this flag to pick which listeners to attach, so it must be set
     * before any holder is made. The constructor assigns it before RecyclerView can call
     * onCreateViewHolder.
     */
    boolean ForLayout;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout start;
        public TextView task_name;
        ImageView is_done;
        TextView time;
        LinearLayout main_row_layout,color;


        public MyViewHolder(View view) {
            super(view);

            task_name = view.findViewById(R.id.task_name);
            is_done=view.findViewById(R.id.is_done);
            time=view.findViewById(R.id.time);
            start=view.findViewById(R.id.start);
            if(ForLayout){
                // main_row_layout is looked up only in this mode, so it stays null for the other
                // layout. onBindViewHolder touches it only under the same flag.
                main_row_layout=view.findViewById(R.id.main_row_layout);
                is_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(ForLayout){
                            // The done flag is flipped on the list element itself, 0 to 1 and any
                            // non-zero value back to 0, so the caller's list already holds the new
                            // state when the callback runs.
                            if(modelFunctions.get(getAdapterPosition()).getIs_done()==0){
                                modelFunctions.get(getAdapterPosition()).setIs_done(1);
                            }else {
                                modelFunctions.get(getAdapterPosition()).setIs_done(0);
                            }
                            // The row is repainted directly rather than rebound, using the same
                            // tick and colour rules as onBindViewHolder, so a later rebind shows
                            // the same thing.
                            if(modelFunctions.get(getAdapterPosition()).getIs_done()==0){
                                is_done.setImageResource(R.drawable.untick);
                                task_name.setTextColor(context.getResources().getColor(R.color.text_content));
                            }
                            else{
                                is_done.setImageResource(R.drawable.tick);
                                task_name.setTextColor(context.getResources().getColor(R.color.text_title));
                            }
                            // The callback receives the position and task id after the model has
                            // been changed.
                            recyclerClickTask.onClick(getAdapterPosition(), modelFunctions.get(getAdapterPosition()).getTid());
                        }
                    }
                });
                start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ForLayout){

                            // The start time is taken at tap time and sent with the project id,
                            // the task id and the position.
                            long startTime= Constant.getNewTime();
                            recyclerClickTask.onStartClick(modelFunctions.get(getAdapterPosition()).getPid(),startTime,modelFunctions.get(getAdapterPosition()).getTid(),getAdapterPosition());
                        }
                    }
                });


                //update task name
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerClickTask.onClickForTaskNameUpdate(getAdapterPosition());
                    }
                });

            }
            else
            {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This listener is attached only when ForLayout is false, and the ids come
                        // from the entry at the current position.
                        if(!ForLayout)
                            recyclerClickTask.onClick(getAdapterPosition(), modelFunctions.get(getAdapterPosition()).getTid());
                    }
                });
            }
        }
    }

    public TaskbottomAdapter(Context context, ArrayList<ModelProjectDetal> data, boolean ForLayout, NewRecyclerItemClickForTask recyclerClickTask) {
        this.context = context;
        this.modelFunctions = data;
        this.recyclerClickTask = recyclerClickTask;
        this.ForLayout = ForLayout;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The layout choice mirrors the listener choice in MyViewHolder, so both depend on the
        // same ForLayout value.
        if(ForLayout)
            view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_tasklist, parent, false);
        else
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.raw_tasklist1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {



        ModelProjectDetal model =modelFunctions.get(position);
        holder.task_name.setText(model.getTaskname());
        holder.time.setText(Constant.getFormatedTime(model.getDefference()));
        // An is_done of 0 shows an empty tick and the content colour; any other value shows the
        // tick and the title colour.
        if(model.getIs_done()==0){
            holder.is_done.setImageResource(R.drawable.untick);
            holder.task_name.setTextColor(context.getResources().getColor(R.color.text_content));
        }
        else{
            holder.is_done.setImageResource(R.drawable.tick);
            holder.task_name.setTextColor(context.getResources().getColor(R.color.text_title));
        }


        // Only the full layout has main_row_layout, so the row background is set only in that
        // mode.
        if(ForLayout){
            if(model.getIs_running()==1) {
                 holder.main_row_layout.setBackgroundColor(context.getResources().getColor(R.color.CardColor));
            }else{
                 holder.main_row_layout.setBackgroundColor(context.getResources().getColor(R.color.CardColor));

            }

        }


    }

    @Override
    public int getItemCount() {
        return modelFunctions.size();
    }



}
