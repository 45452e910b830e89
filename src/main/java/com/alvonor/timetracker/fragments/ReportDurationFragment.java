/*
 * Shows a per-day duration report as a stacked bar chart above a list, both filled from the
 * database helper. onActivityCreated runs in a fixed order: it opens the database, reads the day
 * map and wires the list and touch listeners in InIt, builds the chart from that map, and then
 * toggles the empty-data layout. The map's integer keys serve both as bar x values and as list
 * positions, so tapping a bar or a list row picks the same day and switches the list to that day's
 * project breakdown. While the chart is touched, paging of the host pager is turned off; touching
 * a separate view turns it back on.
 */
package com.alvonor.timetracker.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.alvonor.timetracker.R;
import com.alvonor.timetracker.adapters.ProjectReportAdapter;
import com.alvonor.timetracker.adapters.ReportProjectDurationAdapter;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.interfaces.NewRecordRecyclerClickTask;
import com.alvonor.timetracker.models.ModelProjectDetal;
import com.alvonor.timetracker.models.color_model;
import com.alvonor.timetracker.models.date_model;
import com.alvonor.timetracker.views.HomeActivity;
import com.alvonor.timetracker.views.ReportActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ReportDurationFragment extends Fragment {
    View fragmentView;
    RecyclerView recycler;
    LinearLayout lenear_main;
    View view;
    ScrollView ll1;
    LinearLayout no_data_layout;
    ImageView nodata;
    TextView tracked_day, time;
    BarChart barChart;
    public DemoDB db;
    /**
     * These defaults are replaced in InIt with the titles held by ReportActivity.ref; the day
     * title is passed to the query that builds monthList.
     */
    public String TitleOfDaysForPoject = "Last 7 days", TitleOfDaysForWeek = "Daily";
    ReportProjectDurationAdapter adapter;
    ArrayList<IBarDataSet> dataSets;
    /**
     * Day map keyed by bar index. InIt fills it and every later method reads it, so it must be set
     * before the chart is built.
     */
    LinkedHashMap<Integer, date_model> monthList;
    /**
     * Project rows for the selected day, replaced on each bar or row selection.
     */
    ArrayList<ModelProjectDetal> pie_data;
    ProjectReportAdapter new_adapter;
    /**
     * Mirrors whether the host pager may page; it is false while the chart is being touched.
     */
    boolean Swipe = true;
    private static final String TAG = "ReportDurationFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_reports_duration, container, false);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The helper must exist before InIt, which queries it, and InIt must fill monthList before
        // the chart reads it.
        db = new DemoDB(getActivity());
        Swipe = true;
        InIt();
        BarChartSetupNewDynamic();
        checkVisibily();
        ReportActivity.ref.spinner_layout_week.setVisibility(View.GONE);


    }

    private void InIt() {

        TitleOfDaysForPoject = ReportActivity.ref.TitleOfDays;
        TitleOfDaysForWeek = ReportActivity.ref.TitleOfWeek;
        recycler = fragmentView.findViewById(R.id.recyclerview);
        tracked_day = fragmentView.findViewById(R.id.tracked_day);
        time = fragmentView.findViewById(R.id.time);
        barChart = fragmentView.findViewById(R.id.chartdurationGraph);
        ll1 = fragmentView.findViewById(R.id.ll1);
        no_data_layout = fragmentView.findViewById(R.id.no_data_layout);
        nodata = fragmentView.findViewById(R.id.nodata);
        lenear_main = fragmentView.findViewById(R.id.lenear_main);
        view = fragmentView.findViewById(R.id.view);
        pie_data = new ArrayList<ModelProjectDetal>();
        // When the query returns null, no list adapter is created and rows have no click handler.
        monthList = db.getBarChartDateList(TitleOfDaysForPoject);
        if (monthList != null) {
            adapter = new ReportProjectDurationAdapter(getActivity(), monthList, new NewRecordRecyclerClickTask() {
                @Override
                public void onClick(int position) {
                    // A row click mirrors a chart selection: it shows the day and its formatted
                    // duration, then highlights the bar at x = position in data set 0.
                    tracked_day.setText(Constant.getFomattedStringDate(monthList.get(position).getDate()));
                    time.setText(Constant.getFormatedTime(monthList.get(position).getDifference()));
                    // callListener is false, so onValueSelected does not fire; this handler
                    // updates the texts and the list itself.
                    barChart.highlightValue(position, 0, false);
                    barChart.invalidate();
                    // Clearing empties the list held by the previous adapter before the field is
                    // pointed at the newly queried list.
                    pie_data.clear();
                    pie_data = db.getBarChartDataOfReportFragmane_DetailOfDay(monthList.get(position).getDate());
                    if (pie_data != null) {

                        new_adapter = new ProjectReportAdapter(getActivity(), pie_data, new NewRecordRecyclerClickTask() {
                            @Override
                            public void onClick(int position) {

                            }
                        });
                        recycler.setAdapter(new_adapter);
                        new_adapter.notifyDataSetChanged();
                    }
                }
            });

            recycler.setHasFixedSize(true);
            recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }
        if (barChart != null) {
            // Any touch on the chart turns pager paging off so horizontal drags move the chart.
            // Returning false leaves the event for the chart to handle.
            barChart.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Swipe = false;
                    SetSwipable(Swipe);
                    return false;
                }
            });
        }

        // Touching this view turns paging back on. Down, move and up events are consumed here;
        // other actions pass through.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    Swipe = true;
                    SetSwipable(Swipe);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Writes straight to the static HomeActivity.ref pager, so that activity must have set ref
     * first.
     */
    public void SetSwipable(boolean Swipe) {
        HomeActivity.ref.viewPager.setPagingEnabled(Swipe);
    }

    /**
     * Marks only the given key as selected, and position -1 is ignored. The loop calls get(i), so
     * the keys must run from 0 to size-1.
     */
    public void RecycleMangeByPosition(int position) {
        if (position > -1) {
            for (int i = 0; i < monthList.size(); i++) {
                monthList.get(i).setIs_selected(false);
            }
            monthList.get(position).setIs_selected(true);
            adapter.notifyDataSetChanged();
        }
    }

    private void BarChartSetupNewDynamic() {
        // Strips limit lines, axis bounds and data left from an earlier build so the chart starts
        // empty.
        barChart.getAxisRight().removeAllLimitLines();
        barChart.getAxisLeft().removeAllLimitLines();
        barChart.clear();
        barChart.getAxisLeft().resetAxisMaximum();
        barChart.getAxisLeft().resetAxisMinimum();
        barChart.getAxisRight().resetAxisMaximum();
        barChart.getAxisRight().resetAxisMinimum();

        ArrayList<BarEntry> values = new ArrayList<>();

        ArrayList<Integer> colors = new ArrayList<>();


        // Builds one stacked bar per day. The map key is the x value, and each segment of that
        // day's inner map becomes one stack value.
        for (Integer key : monthList.keySet()) {
            LinkedHashMap<Integer, color_model> InnerMap = db.getBarChartDataFromDate(monthList.get(key).getDate());

            // Segment keys index the array directly, so they must run from 0 to size-1; a day with
            // three segments gives a three-slot array.
            float[] barEntries = new float[InnerMap.size()];
            for (Integer segment : InnerMap.keySet()) {

                barEntries[segment] = InnerMap.get(segment).getValue();
                // colors keeps growing across all days, so it ends with one color per segment in
                // the order the segments were added. The same list is also passed as each entry's
                // data object.
                colors.add(Constant.getColorCode(getActivity(), InnerMap.get(segment).getColor()));

            }
            values.add(new BarEntry(key, barEntries, colors));

        }


        // If a data set already exists, its values are swapped in place and the chart recomputes.
        // Otherwise the whole data set and the axis styling are built.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {

            String label = getResources().getString(R.string.app_name);

            BarDataSet set1 = new BarDataSet(values, label);
            set1.setDrawIcons(false);

            set1.setColors(colors);

            dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setBarWidth(0.5f);
            // The formatter hides zero and negative values, and the transparent text colour hides
            // the labels on the bars.
            data.setValueFormatter(new MyValueFormatter());
            data.setValueTextColor(Color.TRANSPARENT);
            barChart.setData(data);

            barChart.setScaleEnabled(false);

            barChart.getAxisLeft().setDrawGridLines(false);
            barChart.getXAxis().setDrawGridLines(false);

            barChart.getAxisLeft().setDrawLabels(false);
            barChart.setDrawBorders(false);
            barChart.setDrawGridBackground(false);
            XAxis xAxis = barChart.getXAxis();

            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularityEnabled(true);
            xAxis.setEnabled(true);
            xAxis.setDrawGridLines(false);
            // Labels each x position with its day's date from monthList.
            xAxis.setValueFormatter(new CustomXAxis(monthList));
            xAxis.setDrawAxisLine(true);
            YAxis leftAxis = barChart.getAxisLeft();
            leftAxis.setEnabled(false);
            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawAxisLine(false);
            YAxis rightAxis = barChart.getAxisRight();
            rightAxis.setEnabled(true);
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawAxisLine(false);
            // Both axes start at zero so bar heights stay proportional to durations.
            leftAxis.setAxisMinimum(0f);
            rightAxis.setAxisMinimum(0f);

            barChart.getDescription().setEnabled(false);
            barChart.getLegend().setEnabled(true);

            barChart.notifyDataSetChanged();
            barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // h.getX() is the bar's x value, which equals the monthList key, so the list
                    // selection, date text and breakdown all refer to that day.
                    RecycleMangeByPosition((int) h.getX());
                    tracked_day.setText(Constant.getFomattedStringDate(monthList.get((int) h.getX()).getDate()));
                    time.setText(Constant.getFormatedTime(monthList.get((int) h.getX()).getDifference()));
                    pie_data.clear();
                    pie_data = db.getBarChartDataOfReportFragmane_DetailOfDay(monthList.get((int) h.getX()).getDate());
                    if (pie_data != null) {
                        new_adapter = new ProjectReportAdapter(getActivity(), pie_data, new NewRecordRecyclerClickTask() {
                            @Override
                            public void onClick(int position) {

                            }
                        });
                        recycler.setAdapter(new_adapter);
                        new_adapter.notifyDataSetChanged();
                    }
                }


                @Override
                public void onNothingSelected() {

                    // Deselecting clears every selected flag, restores the day list adapter and
                    // resets the texts to the default title.
                    for (int i = 0; i < monthList.size(); i++) {
                        monthList.get(i).setIs_selected(false);
                    }
                    recycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    tracked_day.setText(getResources().getText(R.string.tracked_day));
                    time.setText("");
                }
            });


        }
        barChart.setFitBars(true);
        barChart.getLegend().setEnabled(false);
        barChart.invalidate();

        // Runs after both branches so the chart recomputes from the current data before the
        // viewport is set.
        barChart.getData().notifyDataChanged();
        barChart.notifyDataSetChanged();
        // At most ten bars are visible at once, and moveViewToX(5) scrolls the left edge to x = 5.
        // Both need data, so they come after setData.
        barChart.setVisibleXRangeMaximum(10);
        barChart.moveViewToX(5);

    }


    public void checkVisibily() {
        // Shows the empty-data layout when the day map has no entries; otherwise it shows the main
        // content.
        if (monthList.size() > 0 && monthList != null)

        {
            no_data_layout.setVisibility(View.GONE);
            lenear_main.setVisibility(View.VISIBLE);
        } else

        {
            no_data_layout.setVisibility(View.VISIBLE);
            lenear_main.setVisibility(View.GONE);
        }

    }

    public class MyValueFormatter implements IValueFormatter {

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // Drops zero and negative values and truncates the rest, so 3.7 becomes "3 ".
            if (value <= 0)
                return "";
            return (int) value + " ";
        }
    }

    public class CustomXAxis implements IAxisValueFormatter {


        LinkedHashMap<Integer, date_model> mapList;

        public CustomXAxis(LinkedHashMap<Integer, date_model> mapList) {
            this.mapList = mapList;
        }


        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Axis values are truncated to int keys, so 4.9 reads key 4; a key with no day gets an
            // empty label.
            if (mapList != null) {

                if (mapList.get((int) value) != null) {
                    return ToFormattedDate(mapList.get((int) value).getDate());
                }
            }

            return "";
        }

        @SuppressLint("SimpleDateFormat")
        private String ToFormattedDate(String date) {
            SimpleDateFormat initialFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM");
            try {
                return targetFormat.format(initialFormat.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();

            }
            return " ";
        }
    }

}
