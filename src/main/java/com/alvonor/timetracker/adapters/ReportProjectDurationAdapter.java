/*
 * Shows the per-date duration rows of a report, built from a LinkedHashMap of date_model entries.
 * Each row has a formatted date, a formatted duration and a colour card. The map is read with
 * get(position), so its Integer keys must run exactly from 0 to size-1; a missing key yields null,
 * and the bind then throws. Taps pass the adapter position to the NewRecordRecyclerClickTask
 * callback.
 */
package com.alvonor.timetracker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.interfaces.NewRecordRecyclerClickTask;
import com.alvonor.timetracker.models.date_model;

import java.util.LinkedHashMap;

public class ReportProjectDurationAdapter extends RecyclerView.Adapter<ReportProjectDurationAdapter.MyViewHolder> {
    public Context context;
    /**
     * Keyed by row position, not by a date or id, and only read through get, so its iteration
     * order plays no part here.
     */
    LinkedHashMap<Integer, date_model> modelFunctions;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView time,name,date;
        public TextView dateTime,percent,symbol;
        CardView color;
        CardView llCard;

        LinearLayout llColor;
        LinearLayout llDate;




        public MyViewHolder(View view) {
            super(view);
            time =  view.findViewById(R.id.time);
            name =  view.findViewById(R.id.name);
            symbol =  view.findViewById(R.id.symbol);
            percent =  view.findViewById(R.id.percent);
            color =   view.findViewById(R.id.color);
            llCard =   view.findViewById(R.id.llCard);
            llColor =   view.findViewById(R.id.llColor);
            llDate =   view.findViewById(R.id.llDate);
            date =   view.findViewById(R.id.date);
            dateTime =   view.findViewById(R.id.dateTime);
            // These visibilities are set once, when the holder is made, and onBindViewHolder never
            // changes them. Every row therefore shows the date block and never the card, percent
            // or symbol views.
            llCard.setVisibility(View.GONE);
            llDate.setVisibility(View.VISIBLE);
            percent.setVisibility(View.GONE);
            symbol.setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The raw adapter position is passed as is. It is RecyclerView.NO_POSITION for
                    // a holder not currently bound to a row.
                    recycleonClick.onClick(getAdapterPosition());
                }
            });

        }
    }
    NewRecordRecyclerClickTask recycleonClick;
    public ReportProjectDurationAdapter( Context context, LinkedHashMap<Integer, date_model> modelFunction,NewRecordRecyclerClickTask recycleonClick) {
        this.context = context;
        this.modelFunctions =modelFunction;
        this.recycleonClick = recycleonClick;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_project_report_recycler, parent, false);

        return  new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
    // The entry's date goes through Constant.getFomattedStringDate and its difference through
    // getFormatedTime, the same duration formatter the other adapters use.
    holder.date.setText(Constant.getFomattedStringDate(modelFunctions.get(position).getDate()));
    holder.dateTime.setText(Constant.getFormatedTime(modelFunctions.get(position).getDifference()));
    holder.color.setCardBackgroundColor(Constant.getColorCode(context,modelFunctions.get(position).getColor()));
    // Selected entries get the highlight colours and the others get muted ones. Only the colours
    // of the time, symbol, percent and name views are set here, not their text.
    if(modelFunctions.get(position).isIs_selected()){
        holder.time.setTextColor(context.getResources().getColor(R.color.FontColor));
        holder.symbol.setTextColor(context.getResources().getColor(R.color.textcolor));
        holder.percent.setTextColor(context.getResources().getColor(R.color.textcolor));
        holder.name.setTextColor(context.getResources().getColor(R.color.textcolor));
    }
    else{
        holder.time.setTextColor(context.getResources().getColor(R.color.timeColor));
        holder.symbol.setTextColor(context.getResources().getColor(R.color.text_content));
        holder.percent.setTextColor(context.getResources().getColor(R.color.text_content));
        holder.name.setTextColor(context.getResources().getColor(R.color.text_content));
    }
    }


    @Override
    public int getItemCount() {
        return modelFunctions.size();
    }



}
