/*
 * Lists recorded project entries grouped by day. Each row shows the project name, an initial
 * badge, a color card, the duration and an optional task with a done toggle. Rows come from a
 * shared ModelProjectDetal list that the adapter changes when the done icon is tapped. Each change
 * is then reported through RecyclerItemClickForTask, which also receives row taps and start taps
 * with the row's project and task ids. A date header with a duration total appears on the first
 * row and wherever a row's end day differs from the previous row's, so same-day rows are expected
 * to sit next to each other.
 */
package com.alvonor.timetracker.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.interfaces.RecyclerItemClickForTask;
import com.alvonor.timetracker.models.ModelProjectDetal;

import java.util.ArrayList;
import java.util.Calendar;

public class ProjectsAdapter extends RecyclerView.Adapter<ProjectsAdapter.MyViewHolder> {
    private static final String TAG = "ProjectsAdapter";
    public Context context;
    /**
     * Holds the time taken from Constant.getNewTime on the latest start tap; all holders of this
     * adapter share it.
     */
    long StartTime = 0;
    long approx_time = 0;
    public ArrayList<ModelProjectDetal> modelFunctions;
    RecyclerItemClickForTask recyclerItemClick;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView firsttext;
        TextView time, task,  date, days_time;
        public LinearLayout start;
        LinearLayout dateHeader, task_layout;
        ImageView  is_done;
        CardView color;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            time = view.findViewById(R.id.time);
            task = view.findViewById(R.id.task);
            date = view.findViewById(R.id.date);
            days_time = view.findViewById(R.id.days_time);
            firsttext = view.findViewById(R.id.firsttext);
            start = view.findViewById(R.id.start);
            dateHeader = view.findViewById(R.id.dateHeader);
            task_layout = view.findViewById(R.id.task_layout);

            is_done = view.findViewById(R.id.is_done);
            color = view.findViewById(R.id.color);

            // The task area starts hidden; onBindViewHolder shows it again only when the item has
            // a non-blank task name.
            task_layout.setVisibility(View.GONE);

            // A row tap passes the project id and task id of the row at its current adapter
            // position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerItemClick.onClick(modelFunctions.get(getAdapterPosition()).getPid(), modelFunctions.get(getAdapterPosition()).getTid());
                }
            });

            // A start tap stamps a new start time and hands it to the listener together with the
            // row's project and task ids.
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StartTime = Constant.getNewTime();
                    recyclerItemClick.onStartClick(modelFunctions.get(getAdapterPosition()).getPid(), StartTime, modelFunctions.get(getAdapterPosition()).getTid());

                }
            });

            is_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the done flag between 0 and 1; for example, a task at 0 becomes 1 and
                    // shows the tick. Any value other than 0 counts as done and is reset to 0.
                    if(modelFunctions.get(getAdapterPosition()).getIs_done()==0){
                        modelFunctions.get(getAdapterPosition()).setIs_done(1);
                    }else{
                        modelFunctions.get(getAdapterPosition()).setIs_done(0);
                    }
                    if (modelFunctions.get(getAdapterPosition()).getIs_done() == 0) {
                        is_done.setImageResource(R.drawable.untick);
                    } else {
                        is_done.setImageResource(R.drawable.tick);
                    }
                    // Reports the position after the model and icon are updated, so the listener
                    // reads the new flag value.
                    recyclerItemClick.onClickForTaskNameUpdate(getAdapterPosition());
                }
            });

        }
    }

    public ProjectsAdapter(Context mcontext, ArrayList<ModelProjectDetal> chartpie, RecyclerItemClickForTask recyclerItemClickForTask) {
        this.context = mcontext;
        this.modelFunctions = chartpie;
        this.recyclerItemClick = recyclerItemClickForTask;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_projectlist, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {
        ModelProjectDetal item = modelFunctions.get(i);
        holder.name.setText(item.getProjectname());
        holder.color.setCardBackgroundColor(Constant.getColorCode(context, item.getColor()));
        // TextUtils.isEmpty rules out both a null and an empty name before charAt(0) is read.
        if (!TextUtils.isEmpty(item.getProjectname())) {
            char firstCharacter = item.getProjectname().toUpperCase().charAt(0);
            holder.firsttext.setText(String.valueOf(firstCharacter));
        }

        // A task name made only of spaces counts as no task. The tick icon is chosen from the done
        // flag only when the task area is shown.
        if (item.getTaskname().trim().length() != 0) {
            holder.task.setVisibility(View.VISIBLE);
            holder.task_layout.setVisibility(View.VISIBLE);
            holder.task.setText(item.getTaskname());
            if (item.getIs_done() == 1) {
                holder.is_done.setImageResource(R.drawable.tick);

            } else {
                holder.is_done.setImageResource(R.drawable.untick);
            }
        } else {
            holder.task_layout.setVisibility(View.GONE);
        }

        holder.time.setText(Constant.getFormatedTime(item.getDefference()));
        // An end time of 0 goes to the final else branch, which labels the row with today's date
        // and shows a header only on the first row.
        if (item.getEndtime() != 0) {
            if (i > 0) {
                // Copies the end time's year, month and day onto a fresh calendar and clears
                // minutes, seconds and milliseconds. The previous row gets the same treatment, so
                // the equals check below compares calendar days.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(item.getEndtime());
                Calendar date = Calendar.getInstance();
                date.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                date.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                date.set(Calendar.DATE, calendar.get(Calendar.DATE));
                date.set(Calendar.MINUTE, 0);
                date.set(Calendar.SECOND, 0);
                date.set(Calendar.MILLISECOND, 0);

                Calendar endcounttime = Calendar.getInstance();
                // Reads the previous row's end time. A previous end time of 0 maps to the epoch
                // day, so it never matches a real end day and the current row gets its own header.
                endcounttime.setTimeInMillis(modelFunctions.get(i-1).getEndtime());
                Calendar previousdate = Calendar.getInstance();
                previousdate.set(Calendar.MONTH, endcounttime.get(Calendar.MONTH));
                previousdate.set(Calendar.YEAR, endcounttime.get(Calendar.YEAR));
                previousdate.set(Calendar.DATE, endcounttime.get(Calendar.DATE));
                previousdate.set(Calendar.MINUTE, 0);
                previousdate.set(Calendar.SECOND, 0);
                previousdate.set(Calendar.MILLISECOND, 0);

                // On the same day as the row above, the header is hidden and only the formatted
                // date is kept in the hidden date view.
                if (date.equals(previousdate)) {
                    holder.dateHeader.setVisibility(View.GONE);
                    approx_time += item.getDefference();
                    holder.date.setText(Constant.getFromatedDate(item.getEndtime()));
                } else {
                    // On a new day, the header label becomes today or yesterday when the formatted
                    // end date matches those strings, and otherwise the formatted date itself.
                    // days_time shows the item's getTotalDuration value.
                    if (Constant.getTodaysDate().equals(Constant.getFromatedDate(item.getEndtime()))) {
                        holder.date.setText(context.getResources().getString(R.string.todays));
                    } else if (Constant.getYesterdayDateString().equals(Constant.getFromatedDate(item.getEndtime()))) {
                        holder.date.setText(context.getResources().getString(R.string.yesterday));
                    } else {
                        holder.date.setText(Constant.getFromatedDate(item.getEndtime()));
                    }
                    holder.dateHeader.setVisibility(View.VISIBLE);
                    holder.days_time.setText(Constant.getFormatedTime(item.getTotalDuration()));
                    approx_time = 0;
                }
            } else {
                // The first row always starts a header, using the same today, yesterday or date
                // label rule.
                if (Constant.getTodaysDate().equals(Constant.getFromatedDate(item.getEndtime()))) {
                    holder.date.setText(context.getResources().getString(R.string.todays));
                } else if (Constant.getYesterdayDateString().equals(Constant.getFromatedDate(item.getEndtime()))) {
                    holder.date.setText(context.getResources().getString(R.string.yesterday));
                } else {
                    holder.date.setText(Constant.getFromatedDate(item.getEndtime()));
                }

                holder.dateHeader.setVisibility(View.VISIBLE);
                holder.days_time.setText(Constant.getFormatedTime(item.getTotalDuration()));
            }
        } else {
            if (i > 0) {
                holder.date.setText(Constant.getTodaysDate());
                holder.dateHeader.setVisibility(View.GONE);
            } else {
                holder.date.setText(Constant.getTodaysDate());
                holder.dateHeader.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return modelFunctions.size();
    }


}
