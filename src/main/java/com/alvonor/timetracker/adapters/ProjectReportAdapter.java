/*
 * Shows one report row per project with its name, percentage share, formatted duration and color
 * card, plus a letter badge taken from the name's first character. An item flagged as selected on
 * its model gets a distinct color set on its texts. Taps reach the NewRecordRecyclerClickTask
 * callback with the row's adapter position, and the caller looks up the item in the same list
 * passed here.
 */
package com.alvonor.timetracker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.interfaces.NewRecordRecyclerClickTask;
import com.alvonor.timetracker.models.ModelProjectDetal;

import java.util.ArrayList;

public class ProjectReportAdapter extends RecyclerView.Adapter<ProjectReportAdapter.MyViewHolder> {

    public Context context;
    public ArrayList<ModelProjectDetal> modelFunctions;
    /**
     * Receives the position of a tapped row; it is set once in the constructor and read from every
     * holder's click listener.
     */
    NewRecordRecyclerClickTask recycleonClick;

    public ProjectReportAdapter(Context mcontext, ArrayList<ModelProjectDetal> chartpie, NewRecordRecyclerClickTask projectClick) {
        this.context = mcontext;
        this.modelFunctions = chartpie;
        this.recycleonClick = projectClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_project_report_recycler, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        ModelProjectDetal item = modelFunctions.get(i);
        holder.name.setText(item.getProjectname());
        // The percentage is printed exactly as String.valueOf renders the model's value, with no
        // rounding or percent sign added here.
        holder.percent.setText(String.valueOf(item.getTotal_percentage()));
        holder.time.setText(Constant.getFormatedTime(item.getDefference()));
        holder.color.setCardBackgroundColor(Constant.getColorCode(context, item.getColor()));

        if (!item.getProjectname().isEmpty() && item.getProjectname().length()>0) {
            // Upper-casing the whole name before taking charAt(0) gives the badge letter; for
            // example, "alpha" gives "A".
            char firstCharacter = item.getProjectname().toUpperCase().charAt(0);
            holder.firsttext.setText(String.valueOf(firstCharacter));
        }

        // Both branches set all four text colors, so a recycled holder never keeps the other
        // state's colors.
        if (item.isIs_selected()){
            holder.time.setTextColor(context.getResources().getColor(R.color.FontColor));
            holder.symbol.setTextColor(context.getResources().getColor(R.color.textcolor));
            holder.percent.setTextColor(context.getResources().getColor(R.color.textcolor));
            holder.name.setTextColor(context.getResources().getColor(R.color.textcolor));
        }else {
            holder.time.setTextColor(context.getResources().getColor(R.color.timeColor));
            holder.symbol.setTextColor(context.getResources().getColor(R.color.FontColor));
            holder.percent.setTextColor(context.getResources().getColor(R.color.FontColor));
            holder.name.setTextColor(context.getResources().getColor(R.color.FontColor));
        }

    }

    @Override
    public int getItemCount() {
        return modelFunctions.size();
    }





    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView time,name,symbol,percent,firsttext;
        CardView color;

        public MyViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.time);
            name = view.findViewById(R.id.name);
            symbol = view.findViewById(R.id.symbol);
            percent = view.findViewById(R.id.percent);
            firsttext = view.findViewById(R.id.firsttext);
            color = view.findViewById(R.id.color);
            // The listener is attached once per holder and calls getAdapterPosition at tap time,
            // so it reports the row's current position rather than the one it was first bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recycleonClick.onClick(getAdapterPosition());
                }
            });

        }


    }
}
