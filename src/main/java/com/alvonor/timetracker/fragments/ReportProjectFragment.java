/*
 * Shows one pie slice and one list row per project for the range chosen on the report screen, and
 * keeps the two selections in step. onActivityCreated loads rows for
 * ReportActivity.ref.TitleOfDays in InIt, builds the slices in PieChartSetup, switches between the
 * data and empty layouts in checkVisibily, and hides the week spinner on ReportActivity. A tapped
 * row or slice marks that row through RecycleMangeByPosition, and a tapped row also highlights its
 * slice. InIt must run first, because PieChartSetup and the listeners read pie_data and adapter.
 */
package com.alvonor.timetracker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.alvonor.timetracker.R;
import com.alvonor.timetracker.adapters.ProjectReportAdapter;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.interfaces.NewRecordRecyclerClickTask;
import com.alvonor.timetracker.models.ModelProjectDetal;
import com.alvonor.timetracker.views.HomeActivity;
import com.alvonor.timetracker.views.ReportActivity;

import java.util.ArrayList;

public class ReportProjectFragment extends Fragment {
    private static final String TAG = "ReportProjectFragment";
    View fragmentView;
    public DemoDB db;
    RecyclerView recycler;
    ArrayList<ModelProjectDetal> pie_data;
    ProjectReportAdapter adapter;
    PieDataSet pieDataSet;
    PieData pieData;
    ArrayList<PieEntry> entries;
    ArrayList<String> PieEntryLabels;
    ImageView nodata;
    /**
     * Copied from ReportActivity.ref.TitleOfDays in InIt and passed as the range to the pie chart
     * query.
     */
    public String TitleOfDaysForPoject = "Last 7 days";
    LinearLayout no_data_layout;
    PieChart pieChart;
    LinearLayout lenear_main;
    int highlight_position = -1;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visibility change, whether shown or hidden, re-enables swiping on HomeActivity's
        // pager.
        HomeActivity.ref.viewPager.setPagingEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_reports_project, container, false);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        db = new DemoDB(getActivity());
        InIt();
        PieChartSetup();
        checkVisibily();
        // ReportActivity.ref must already be set when this fragment is attached, because both this
        // line and InIt read it directly.
        ReportActivity.ref.spinner_layout_week.setVisibility(View.GONE);

    }

    private void InIt() {
        TitleOfDaysForPoject = ReportActivity.ref.TitleOfDays;
        recycler = fragmentView.findViewById(R.id.recyclerview);
        no_data_layout = fragmentView.findViewById(R.id.no_data_layout);
        nodata = fragmentView.findViewById(R.id.nodata);
        lenear_main = fragmentView.findViewById(R.id.lenear_main);
        pie_data = new ArrayList<>();
        pie_data.clear();

        // The database result replaces the list created just above. A null result skips the
        // adapter, and checkVisibily then shows the empty layout.
        pie_data = db.getPieChartDataOfReportFragmane(TitleOfDaysForPoject);

        if (pie_data != null) {

            adapter = new ProjectReportAdapter(getActivity(), pie_data, new NewRecordRecyclerClickTask() {
                @Override
                public void onClick(int position) {
                    RecycleMangeByPosition(position);
                    // The slice index equals the row index because PieChartSetup adds one entry
                    // per row in the same order. Data set 0 is the only set, and false keeps the
                    // chart's selection listener from firing again.
                    pieChart.highlightValue(position, 0, false);
                    pieChart.invalidate();
                }
            });
            recycler.setHasFixedSize(true);
            recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }


    private void PieChartSetup() {

        pieChart = fragmentView.findViewById(R.id.piechart);

        entries = new ArrayList<>();
        PieEntryLabels = new ArrayList<String>();
        pieDataSet = new PieDataSet(entries, "projects");
        pieData = new PieData(pieDataSet);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colours, entries and labels are filled in one pass, so index i of each refers to
        // pie_data row i.
        for (int i = 0; i < pie_data.size(); i++) {
            colors.add(i, Constant.getColorCode(getActivity(), pie_data.get(i).getColor()));
            entries.add(new PieEntry(pie_data.get(i).getDefference()));
            PieEntryLabels.add(pie_data.get(i).getProjectname());
        }
        pieDataSet.setColors(colors);
        pieChart.setData(pieData);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        // Slice values, the legend and the description are all turned off, so the chart shows only
        // coloured slices and the centre total.
        pieChart.getData().setDrawValues(false);
        pieChart.animateY(3000);
        // Kept as long while summing. For example, totals of 3600 and 1800 give 5400, which
        // convertMillisToHMmSs formats for the centre.
        long total = 0L;

        for (int i = 0; i < pie_data.size(); i++) {
            total = total + pie_data.get(i).getDefference();
        }

        pieChart.setCenterText(Constant.convertMillisToHMmSs(total));
        pieChart.notifyDataSetChanged();

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // For a pie chart, the highlight's x is the entry index, so the cast gives the
                // matching row position.
                RecycleMangeByPosition((int) h.getX());

            }

            @Override
            public void onNothingSelected() {
                // A tap on empty chart space clears every row's flag and refreshes the list.
                for (int i = 0; i < pie_data.size(); i++) {
                    pie_data.get(i).setIs_selected(false);
                }

                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Clears every flag and then sets only the one at pos, so at most one row is marked. Negative
     * positions are ignored, and pos must be below pie_data.size().
     */
    public void RecycleMangeByPosition(int pos) {
        if (pos > -1) {
            for (int i = 0; i < pie_data.size(); i++) {
                pie_data.get(i).setIs_selected(false);
            }
            pie_data.get(pos).setIs_selected(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Null or empty data shows no_data_layout and hides lenear_main; otherwise it does the
     * reverse.
     */
    public void checkVisibily() {
        if (pie_data != null && pie_data.size() > 0) {
            no_data_layout.setVisibility(View.GONE);
            lenear_main.setVisibility(View.VISIBLE);
        } else {
            no_data_layout.setVisibility(View.VISIBLE);
            lenear_main.setVisibility(View.GONE);
        }
    }
}
