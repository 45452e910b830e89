/*
 * Shows statistics for one project, identified by the host activity's primaryId: task counts,
 * total tracked time, and two bar charts. The two charts are a seven-slot weekly activity chart
 * and a duration report whose period and grouping the user picks from popup menus. Views are bound
 * in InIt during onActivityCreated, and only after that can the visibility hint or the card clicks
 * redraw anything. Counts load on an RxJava io thread and are shown on the main thread. The host's
 * isStaticsChange flag gates each refetch and is cleared once the new counts are on screen.
 */
package com.alvonor.timetracker.fragments;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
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
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alvonor.timetracker.R;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.AppPreference;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.helpers.CustomXAxisFormatter;
import com.alvonor.timetracker.helpers.StatisticsRowDBModel;
import com.alvonor.timetracker.helpers.data_model;
import com.alvonor.timetracker.models.ModelProjectDetal;
import com.alvonor.timetracker.views.HomeActivity;
import com.alvonor.timetracker.views.ProjectDetails;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class StatisticsFragment extends Fragment {

    private static final String TAG = "StatisticsFragment";

    /**
     * Declared but not read or assigned by any method in this class.
     */
    BottomSheetDialog mBottomSheetDialog1;

    BarChart barChart;
    DemoDB db;

    /**
     * Seven bar entries for the weekly chart, rebuilt by initChart and refilled by fillChartData.
     */
    private ArrayList<BarEntry> barEntryList;
    /**
     * Selected report period; it must match a setDateIntoSpinner case to show a date range, and it
     * is passed as-is to the duration query.
     */
    public String TitleOfDays = "Last 7 days";
    /**
     * Selected grouping, passed to the duration and click queries; the axis formatter reformats
     * dates only when it equals "daily", ignoring case.
     */
    public String TitleOfWeek = "Daily";
    /**
     * Set true in onActivityCreated after views are bound, so setUserVisibleHint never touches
     * null views before then.
     */
    public boolean ForFirstTime = false;
    /**
     * Project key read from ProjectDetails in InIt; every database query here filters by it.
     */
    long primaryId = 0;
    TextView task, open, completed, total_timer;
    CardView cardAdView;
    LinearLayout activity_layout;
    LinearLayout spinner_layout;
    TextView spinner_text;
    FrameLayout flAdPlaceHolder;
    View shimmerView;
    CardView spinner_layout_week;
    TextView spinner_text_week;
    CardView llCardDate;
    LinearLayout duration_period_layout;
    CardView activity_period_layout, activity_duration_layout;
    ProgressBar progressBar;
    BarChart mChart;
    TextView firstbt, secondbt;
    TextView spinner_date, date, time;
    TextView put_day;
    LinearLayout info;
    /**
     * Duration report rows keyed by the integer X position of each bar, so a bar's X value maps
     * straight back to its row.
     */
    LinkedHashMap<Integer, data_model> monthList;
    ModelProjectDetal modelProjectDetal;
    /**
     * Weekly rows keyed by slot 0 to 6; a missing key draws a zero bar.
     */
    private LinkedHashMap<Integer, StatisticsRowDBModel> mapList;
    /**
     * Holds the background fetch subscriptions; cleared in onDestroyView so results never reach
     * views that are gone.
     */
    public CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Starts at -1, meaning no most productive day has been found; it is not reset between fills.
     */
    int maxWeekDay = -1;
    View fragmentView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_statistic, container, false);

        return fragmentView;
    }

    public StatisticsFragment() {
    }

    /**
     * True while the weekly activity chart is shown, false while the duration report is shown.
     */
    boolean isfirstchart = true;

    /**
     * Refetches counts and redraws whichever chart mode is current, but only when views exist and
     * the host has marked the statistics as changed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (ForFirstTime && isVisibleToUser && ((ProjectDetails) getActivity()).isStaticsChange) {
            FetchDataOfProject();
            if (isfirstchart) {
                CallBottomActivityPeriodLayout(true);
            } else {
                CallBottomActivityPeriodLayout(false);
            }


        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The order matters: db must exist before InIt, because InIt draws the weekly chart
        // through fillChartData, which queries db.
        super.onActivityCreated(savedInstanceState);
        db = new DemoDB(getActivity());
        ForFirstTime = true;
        InIt();
        // Hides the ad card entirely for ad-free users.
        if (AppPreference.getIsAdfree()) {
            cardAdView.setVisibility(View.GONE);
        }
        // The initial fetch also depends on the host flag; if it is false, the count views keep
        // their layout text.
        if (((ProjectDetails) getActivity()).isStaticsChange){
            FetchDataOfProject();

        }

    }

    @Override
    public void onDestroyView() {
        disposable.clear();
        super.onDestroyView();
    }

    /**
     * The callable runs on the io thread and stores its result in the modelProjectDetal field,
     * which the subscriber then reads on the main thread. The spinner shows until that subscriber
     * runs, and the elapsed-time query runs there on the main thread.
     */
    private void FetchDataOfProject() {
        progressBar.setVisibility(View.VISIBLE);
        modelProjectDetal = new ModelProjectDetal();

         disposable.add(Observable.fromCallable(() -> {
             modelProjectDetal = DemoDB.getInstance(getActivity()).getProjectDataWithOpenAndCompleted(primaryId);
             return true;
         }).subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(result -> {

                     progressBar.setVisibility(View.GONE);
                     task.setText(String.valueOf(modelProjectDetal.getTotal_task()));
                     open.setText(String.valueOf(modelProjectDetal.getTotal_open()));
                     completed.setText(String.valueOf(modelProjectDetal.getTotal_completed()));

                     long diffTimeOfProjectIntoStatistic = DemoDB.getInstance(getActivity()).getDiffTimeOfProjectIntoStatistic(primaryId);
                     total_timer.setText(Constant.getFormatedTime(diffTimeOfProjectIntoStatistic));

                     ((ProjectDetails) getActivity()).isStaticsChange = false;

                 })
         );
    }

    private void InIt() {
        cardAdView = fragmentView.findViewById(R.id.cardAdView);
        shimmerView = fragmentView.findViewById(R.id.shimmerView);
        flAdPlaceHolder = fragmentView.findViewById(R.id.flAdPlaceHolder);
        task = fragmentView.findViewById(R.id.task);
        open = fragmentView.findViewById(R.id.open);
        completed = fragmentView.findViewById(R.id.completed);
        total_timer = fragmentView.findViewById(R.id.total_timer);
        // Requires the host activity to be ProjectDetails; any other host fails this cast.
        primaryId = ((ProjectDetails) getActivity()).primaryId;
        activity_period_layout = fragmentView.findViewById(R.id.activity_period_layout);
        activity_duration_layout = fragmentView.findViewById(R.id.activity_duration_layout);

        progressBar = fragmentView.findViewById(R.id.progressbar);
        spinner_layout = fragmentView.findViewById(R.id.spinner_layout);
        spinner_text = fragmentView.findViewById(R.id.spinner_text);
        spinner_date = fragmentView.findViewById(R.id.spinner_date);
        llCardDate = fragmentView.findViewById(R.id.llCardDate);
        firstbt = fragmentView.findViewById(R.id.firstbt);
        secondbt = fragmentView.findViewById(R.id.secondbt);
        duration_period_layout = fragmentView.findViewById(R.id.duration_period_layout);
        activity_layout = fragmentView.findViewById(R.id.activity_layout1);
        barChart = fragmentView.findViewById(R.id.bar_chart);
        mChart = fragmentView.findViewById(R.id.line_chart);
        put_day = fragmentView.findViewById(R.id.put_day);
        info = fragmentView.findViewById(R.id.info);
        date = fragmentView.findViewById(R.id.date);
        time = fragmentView.findViewById(R.id.time);

        spinner_layout_week = fragmentView.findViewById(R.id.spinner_layout_week);
        spinner_text_week = fragmentView.findViewById(R.id.spinner_text_week);


        // Draws the weekly activity chart as the initial mode.
        CallBottomActivityPeriodLayout(true);


        // Both listeners act only when switching modes, so tapping the card already selected does
        // not redraw or recolour anything.
        activity_period_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isfirstchart) {
                    isfirstchart = true;
                    CallBottomActivityPeriodLayout(true);
                    setupButtonView();
                }
            }
        });

        activity_duration_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isfirstchart) {
                    isfirstchart = false;
                    CallBottomActivityPeriodLayout(false);
                    setupButtonView();
                }
            }
        });

    }

    /**
     * Highlights the card for the current mode with the accent colour and inverts the text
     * colours, so the two buttons always show opposite styles.
     */
    private void setupButtonView() {

        if (isfirstchart) {
            activity_period_layout.setCardBackgroundColor(getResources().getColor(R.color.timeColor));
            activity_duration_layout.setCardBackgroundColor(getResources().getColor(R.color.white));
            firstbt.setTextColor(getResources().getColor(R.color.white));
            secondbt.setTextColor(getResources().getColor(R.color.timeColor));
        } else {
            activity_period_layout.setCardBackgroundColor(getResources().getColor(R.color.white));
            activity_duration_layout.setCardBackgroundColor(getResources().getColor(R.color.timeColor));
            firstbt.setTextColor(getResources().getColor(R.color.timeColor));
            secondbt.setTextColor(getResources().getColor(R.color.white));
        }

    }

    /**
     * When true, shows and fills the weekly chart; when false, builds the duration report and
     * rebinds the two period pickers. Each call in false mode replaces the click listeners on
     * llCardDate and spinner_layout_week.
     */
    private void CallBottomActivityPeriodLayout(boolean isvisible) {
        info.setVisibility(View.GONE);
        if (isvisible) {

            if (activity_layout != null) {
                activity_layout.setVisibility(View.VISIBLE);
            }
            if (duration_period_layout != null) {
                if (duration_period_layout.getVisibility() == View.VISIBLE) {
                    duration_period_layout.setVisibility(View.GONE);
                }
            }
            if (info.getVisibility() == View.VISIBLE) {
                info.setVisibility(View.GONE);
            }
            // initChart must run before fillChartData because it creates the map and list that
            // fillChartData clears.
            initChart();
            fillChartData();
        } else {
            // The report reads TitleOfDays and TitleOfWeek as they stand, so it uses the previous
            // selection.
            DurationReport();
            duration_period_layout.setVisibility(View.VISIBLE);
            if (activity_layout != null) {
                if (activity_layout.getVisibility() == View.VISIBLE) {
                    activity_layout.setVisibility(View.GONE);
                }
            }
            if (info.getVisibility() == View.GONE) {
                info.setVisibility(View.GONE);
            }
            // Restores the saved period label and its date range when returning to this mode.
            spinner_text.setText(TitleOfDays);
            setDateIntoSpinner(TitleOfDays);

            spinner_text_week.setText(TitleOfWeek);
            llCardDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupMenu popup = new PopupMenu(getActivity(), view);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.popup_menu, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            spinner_text.setText(item.getTitle());
                            setDateIntoSpinner(item.getTitle());

                            // TitleOfDays must be assigned before DurationReport, because the
                            // query reads the field rather than the item title.
                            TitleOfDays = String.valueOf(item.getTitle());
                            DurationReport();
                            // Hides the tapped-bar detail panel, since its date may not exist in
                            // the new report.
                            hideText();
                            return true;
                        }
                    });
                    popup.show();
                }
            });

            spinner_layout_week.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupMenu popup = new PopupMenu(getActivity(), view);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.popup_menu_week, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            spinner_text_week.setText(item.getTitle());
                            // Stored before DurationReport for the same reason; the axis formatter
                            // also reads it when it draws labels.
                            TitleOfWeek = String.valueOf(item.getTitle());
                            DurationReport();
                            hideText();
                            return true;
                        }
                    });
                    popup.show();
                }
            });
        }
    }

    /**
     * Resets the weekly chart's containers and styling. Both Y axes are hidden and start at zero,
     * so bars rise from the baseline with only value labels and the X axis visible.
     */
    private void initChart() {
        mapList = new LinkedHashMap<>();
        barEntryList = new ArrayList<>();
        barChart.getDescription().setEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        barChart.setFitBars(true);
        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        barChart.animateY(800);
        barChart.getLegend().setEnabled(true);
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getXAxis().setDrawGridLines(false);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setEnabled(false);

        YAxis mYAxisRight = barChart.getAxisRight();
        mYAxisRight.setEnabled(false);

        leftAxis.setAxisMinimum(0f);
        mYAxisRight.setAxisMinimum(0f);

        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setPinchZoom(false);
        barChart.setScaleEnabled(false);
        barChart.notifyDataSetChanged();

    }

    /**
     * Always builds exactly seven entries at X 0 to 6, with zero for slots the query omits. The
     * highest value picks the productive day; because the test is strictly greater, a tie keeps
     * the earlier slot, and all zeros leave put_day unchanged. Example: values {1: 3, 4: 5, 6: 5}
     * give max 5 at slot 4, so the day comes from slot 4's group name.
     */
    private void fillChartData() {

        mapList.clear();
        // Replaces the map created by initChart with the database's result; the clear on the
        // previous line only empties the old one.
        mapList = db.getWeekDataByProjectPer(primaryId);
        barEntryList.clear();
        float max = 0;
        for (int i = 0; i < 7; i++) {
            if (mapList.containsKey(i)) {
                if (mapList.get(i).getValues() > max) {
                    max = mapList.get(i).getValues();
                    // The group name must be a numeric day index; parseInt throws
                    // NumberFormatException otherwise.
                    maxWeekDay = Integer.parseInt(mapList.get(i).getGroupName().trim());
                    if (maxWeekDay != -1) {
                        String dayName = weekName(maxWeekDay);
                        put_day.setText(dayName + " is your most productive day of your week");
                    }
                }
                barEntryList.add(new BarEntry(i, mapList.get(i).getValues()));
            } else {
                barEntryList.add(new BarEntry(i, 0));
            }
        }

        BarDataSet barDataSet = new BarDataSet(barEntryList, "Projects");
        // Bars take the project's stored colour, converted to a colour int by
        // Constant.getColorCode.
        barDataSet.setColors(new int[]{Constant.getColorCode(getActivity(), db.getProjectColor(((ProjectDetails) getActivity()).primaryId))});
        barDataSet.setDrawValues(true);

        barChart.getLegend().setEnabled(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);


        BarData data = new BarData(dataSets);
        data.setBarWidth(0.5f);
        // Labels show whole percentages, and zero bars show no label.
        data.setValueFormatter(new MyValueFormatter());
        barChart.moveViewToX(barEntryList.size());
        barChart.setData(data);
        barChart.notifyDataSetChanged();
        barChart.invalidate();
        // Viewport limits are set after setData so they apply to the loaded entries; with seven
        // bars, all fit in the ten-unit window.
        barChart.setVisibleXRangeMaximum(10);
        barChart.moveViewToX(5);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Slot labels come from the same map the bars were built from.
        xAxis.setValueFormatter(new CustomXAxisFormatter(mapList));
        xAxis.setGranularityEnabled(true);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);

    }

    /**
     * Resets chart data, limit lines and axis bounds before each rebuild, so the scale of the
     * previous period cannot carry over. An empty result returns early and leaves the chart
     * cleared.
     */
    public void DurationReport() {

        mChart.getAxisRight().removeAllLimitLines();
        mChart.getAxisLeft().removeAllLimitLines();

        mChart.clear();
        mChart.getAxisLeft().resetAxisMaximum();
        mChart.getAxisLeft().resetAxisMinimum();

        mChart.getAxisRight().resetAxisMaximum();
        mChart.getAxisRight().resetAxisMinimum();

        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setPinchZoom(true);

        // Configured here but never attached to an axis, so it is not drawn.
        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);


        mChart.getXAxis().enableGridDashedLine(10f, 10f, 0f);
        mChart.getAxisRight().setEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);

        monthList = db.getProjectDurationReport(TitleOfDays, primaryId, TitleOfWeek);
        if (monthList.size() == 0) return;
        ArrayList<BarEntry> data = new ArrayList<>();
        for (Integer key : monthList.keySet()) {

            // The map key becomes the bar's X value; the selection listener depends on this to
            // find the row by X.
            data.add(new BarEntry(key, monthList.get(key).getValue()));

        }

        BarDataSet dataSet = new BarDataSet(data, "Total Hour");
        dataSet.setDrawIcons(false);

        dataSet.setDrawValues(false);
        // Uses the project's colour, matching the weekly chart.
        dataSet.setColor(Constant.getColorCode(getActivity(), db.getProjectColor(primaryId)));


        dataSet.setFormLineWidth(1f);
        dataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        dataSet.setFormSize(15.f);

        dataSet.setValueTextSize(11f);

        ArrayList<IBarDataSet> listData = new ArrayList<>();
        listData.add(dataSet);

        BarData lineData = new BarData(listData);
        lineData.setBarWidth(0.5f);
        lineData.setValueFormatter(new MyValueFormatter());

        mChart.moveViewToX(monthList.size());
        mChart.fitScreen();
        mChart.setData(lineData);
        mChart.getLegend().setEnabled(false);
        mChart.invalidate();
        // Must follow setData, because CommonReportData does nothing while the chart has no data.
        CommonReportData();

        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {


                if (info != null) {
                    info.setVisibility(View.VISIBLE);
                }

                info.setVisibility(View.VISIBLE);
                // Casts the highlighted X back to the map key; this works because entries were
                // created with integer keys as X.
                date.setText(monthList.get((int) h.getX()).getDate());
                // Queries the tapped bucket's own total for the panel, using its stored date and
                // the current grouping.
                long duration = db.getDurationReportOnClickReport(TitleOfWeek, primaryId,
                        monthList.get((int) h.getX()).getDate());
                time.setText(Constant.getFormatedTime(duration));

            }

            @Override
            public void onNothingSelected() {
                // Tapping empty space closes the detail panel only when it is open.
                if (info.getVisibility() == View.VISIBLE) {
                    hideText();

                }
            }
        });


    }

    /**
     * Finishes the duration chart after data is loaded: date labels on the bottom axis, at most
     * ten bars visible, and the right axis as the only visible Y axis, starting at zero.
     */
    public void CommonReportData() {
        if (monthList.size() > 0) {
            if (mChart.getData() != null) {
                XAxis xAxis = mChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new MyAxisValueFormatter(monthList));
                xAxis.setGranularityEnabled(true);
                mChart.setVisibleXRangeMaximum(10);
                mChart.moveViewToX(5);
                YAxis yAxis;
                float minvalue;
                float maxvalue;
                // If reading the data range throws, the method stops with the X axis already
                // styled but the Y axes left as they were.
                try {
                    minvalue = mChart.getData().getYMin();
                    maxvalue = mChart.getData().getYMax();
                } catch (Exception e) {
                    return;
                }
                yAxis = mChart.getAxisRight();


                yAxis.setAxisMinimum(0f);
                yAxis.setTextColor(Color.rgb(80, 80, 80));
                yAxis.setTextSize(11f);
                yAxis.setEnabled(true);
                // Small spreads get a step of 1 so ticks are not fractional; for example, min 0.5
                // and max 3 give a spread of 2.5, which is below 4, so the step is 1.
                if ((maxvalue - minvalue) < 4) {
                    yAxis.setGranularity(1f);
                }

                yAxis = mChart.getAxisLeft();
                yAxis.setEnabled(false);
                yAxis.setDrawGridLines(false);
                yAxis.setDrawAxisLine(false);
                yAxis.setAxisMinimum(0f);
                mChart.getAxisRight().enableGridDashedLine(10f, 10f, 0f);
                mChart.getAxisRight().setDrawZeroLine(false);
                mChart.getAxisRight().setDrawLimitLinesBehindData(true);

            }
        }
    }


    /**
     * Fills the label under the period picker: the "Last N days" cases join offsets 0 and N-1,
     * counting today, and "Lifetime" asks the database for the project's first and last times. Any
     * title not listed leaves the label unchanged.
     */
    private void setDateIntoSpinner(CharSequence title) {
        if (title.equals("Today")) {
            spinner_date.setText(Constant.getTodaysDateinFullFormate());

        } else if (title.equals("Last 7 days")) {
            spinner_date.setText(Constant.getPreviesDates(0) + "-" + Constant.getPreviesDates(6));

        } else if (title.equals("Last 30 days")) {
            spinner_date.setText(Constant.getPreviesDates(0) + "-" + Constant.getPreviesDates(29));

        } else if (title.equals("Last 180 days")) {
            spinner_date.setText(Constant.getPreviesDates(0) + "-" + Constant.getPreviesDates(179));

        } else if (title.equals("Last 365 days")) {
            spinner_date.setText(Constant.getPreviesDates(0) + "-" + Constant.getPreviesDates(364));

        } else if (title.equals("Lifetime")) {
            ModelProjectDetal dateForTimer = db.getLifetimeData(String.valueOf(title));
            spinner_date.setText(Constant.getReportedDate(dateForTimer.getStarttime()) + "-" + Constant.getReportedDate(dateForTimer.getEndtime()));
        }
    }


    /**
     * Positive values are truncated to an int and suffixed, so 37.8 becomes "37 %"; zero or
     * negative values print nothing, which hides labels on empty bars.
     */
    public static class MyValueFormatter implements IValueFormatter {

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            if (value <= 0.0) {
                return "";
            } else {
                return (int) value + " %";
            }

        }

    }

    /**
     * Non-static so it can read the fragment's current TitleOfWeek each time a label is drawn; the
     * row map is fixed when the formatter is built.
     */
    public class MyAxisValueFormatter implements IAxisValueFormatter {

        private DecimalFormat mFormat;
        LinkedHashMap<Integer, data_model> monthList;

        public MyAxisValueFormatter(LinkedHashMap<Integer, data_model> monthList) {
            mFormat = new DecimalFormat("####");
            this.monthList = monthList;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if (this.monthList != null) {

                // Positions with no row, such as gaps between keys, get an empty label.
                if (monthList.get((int) value) != null) {
                    return getreportDate(monthList.get((int) value).getDate());
                }
            }

            return "";
        }

        /**
         * Only "daily" grouping reformats the stored date; other groupings show the stored text
         * unchanged.
         */
        public String getreportDate(String date) {
            if (TitleOfWeek.equalsIgnoreCase("daily")) {
                return ToFormattedDate(date, "dd MMM");
            }
            return date;
        }

        /**
         * Converts a yyyy-MM-dd string to the given pattern, such as day and short month name; an
         * unparseable string logs a stack trace and returns a single space.
         */
        private String ToFormattedDate(String dateString, String format) {
            String OldFormate = "yyyy-MM-dd";
            SimpleDateFormat oldformate = new SimpleDateFormat(OldFormate);
            SimpleDateFormat newformate = new SimpleDateFormat(format);
            try {
                return newformate.format(oldformate.parse(dateString));

            } catch (ParseException e) {
                e.printStackTrace();
            }
            return " ";
        }

    }

    /**
     * Null-checked because it can be reached from listeners and popup callbacks.
     */
    public void hideText() {
        if (info != null) {
            info.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the activity's preloaded native ad in the placeholder and removes the shimmer. If no
     * ad exists and loading failed, the whole ad card is hidden; if no ad exists and loading has
     * not failed, the shimmer stays.
     */
    public void setNativeLayout() {
        if (ProjectDetails.statNativeAd != null) {
            try {
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_admob_native_medium, null);
                HomeActivity.populateMedium(ProjectDetails.statNativeAd, adView);
                flAdPlaceHolder.removeAllViews();
                flAdPlaceHolder.addView(adView);
                shimmerView.setVisibility(View.GONE);
            } catch (Exception throwable) {
                // A failure while inflating or filling the ad leaves the shimmer visible.
                throwable.printStackTrace();
            }

        } else {
            if (ProjectDetails.isStatNativeFailed) {
                cardAdView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Maps 0 to Sunday through 6 to Saturday; any other value returns an empty string.
     */
    public String weekName(int value) {
        String day = "";
        if (value == 0) {
            day = "Sunday";
        } else if (value == 1) {
            day = "Monday";
        } else if (value == 2) {
            day = "Tuesday";
        } else if (value == 3) {
            day = "Wednesday";
        } else if (value == 4) {
            day = "Thursday";
        } else if (value == 5) {
            day = "Friday";
        } else if (value == 6) {
            day = "Saturday";
        }
        return day;
    }


}
