/*
 * Calendar screen that shows every recorded project time entry as a colored block in a WeekView.
 * On creation it sets the first day of the week and a 7-day layout. It then loads all projects and
 * their entries from DemoDB on a background thread into the shared events list and asks WeekView
 * to reload. The month listener hands WeekView only the events whose start or end falls in the
 * requested month. Tapping an event opens a bottom sheet with its date, time range, duration and
 * any linked task, and the options menu switches between 1, 3, 5 and 7 visible days.
 */
package com.alvonor.timetracker.views;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.alamkanak.weekview.DateTimeInterpreter;
import com.alamkanak.weekview.MonthLoader;
import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alvonor.timetracker.R;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.AdConstant;
import com.alvonor.timetracker.helpers.AppPreference;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.models.ModelProjectDetal;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalenderActivity extends AppCompatActivity implements WeekView.EventClickListener,
        WeekView.EventLongPressListener, WeekView.EmptyViewLongPressListener {
    Toolbar toolbar;
    TextView toolbarTitle;
    private WeekView mWeekView;
    /**
     * Projects read from DemoDB during the background load; each supplies the pid for its detail
     * query and the color for its events.
     */
    public ArrayList<ModelProjectDetal> main_projectlist;
    /**
     * Detail rows of the project currently being converted; reassigned once per project inside the
     * load.
     */
    ArrayList<ModelProjectDetal> datalist;
    Calendar c,c1;
    /**
     * Reassigned for each entry during the load; every event gets new Calendar instances, so no
     * two events share a start or end object.
     */
    Calendar startTime;
    Calendar endTime;
    DemoDB db;
    AlertDialog dialog;
    /**
     * Built once in the background by fillMainList, filled on the main thread and read by the
     * month listener below. The listener returns new lists, so WeekView never holds this one.
     */
    List<WeekViewEvent> events = new ArrayList<>();
    List<WeekViewEvent> mNewEvent = new ArrayList<>();
    /**
     * Set after the first full load; later calls to fillMainList then add nothing to events, so
     * entries are not loaded twice.
     */
    boolean only_one = false;
    private static final String TAG = "CalenderActivity";

    FrameLayout frmMainBannerView,frmShimmer,bannerView;

    /**
     * Holds the database subscription so onDestroy can drop it.
     */
    public CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Returns the whole events list without filtering by month.
     */
    MonthLoader.MonthChangeListener mMonthChangeListener = new MonthLoader.MonthChangeListener() {
        @Override
        public List<WeekViewEvent> onMonthChange(int newYear, int newMonth) {
            return events;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        db = new DemoDB(this);
        SetToolbar();
        frmMainBannerView = findViewById(R.id.frmMainBannerView);
        frmShimmer = findViewById(R.id.frmShimmer);
        bannerView = findViewById(R.id.bannerView);
        AdConstant.loadBanner(this,frmMainBannerView,frmShimmer,bannerView);
        InIt();
        // Custom labels with weekday names and hours as H:00 are installed only when the 24-hour
        // setting is on; otherwise WeekView keeps its own interpreter.
        if (AppPreference.Is24HourFormat(this))
            setupDateTimeInterpreter(false);
    }

    private void InIt() {
        mWeekView = findViewById(R.id.weekView);
        mWeekView.setOnEventClickListener(this);
        mWeekView.setEventLongPressListener(this);
        mWeekView.setEmptyViewLongPressListener(this);
        // The week starts on the day chosen in the settings. WeekView applies it on its first draw
        // only when 7 days are shown, so the calendar opens on the 7-day layout.
        String firstDay = AppPreference.getFirstDayOfWeek(this);
        // Sunday and Saturday map to their Calendar constants; any other stored name becomes
        // Monday.
        mWeekView.setFirstDayOfWeek(firstDay.equals("Sunday") ? Calendar.SUNDAY : firstDay.equals("Saturday") ? Calendar.SATURDAY : Calendar.MONDAY);
        OneDayCalenderView(7);
        // WeekView's first 7-day draw goes back 7 + (today - first day) days, a week too far when
        // today comes after the first day; starting it a week ahead lands on this week's first day.
        if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) > mWeekView.getFirstDayOfWeek()) {
            Calendar nextWeek = Calendar.getInstance();
            nextWeek.add(Calendar.DATE, 7);
            mWeekView.goToDate(nextWeek);
        }

        main_projectlist = new ArrayList<>();
        datalist = new ArrayList<>();


        // Filters on each request, building a fresh list per call, so WeekView gets only the
        // events of the month it asks for.
        mWeekView.setMonthChangeListener(new MonthLoader.MonthChangeListener() {
                                             @Override
                                             public List<WeekViewEvent> onMonthChange(int newYear, int newMonth) {
                                                 List<WeekViewEvent> matchedEvents = new ArrayList<>();
                                                 for (WeekViewEvent event : events) {
                                                     if (eventMatches(event, newYear, newMonth)) {
                                                         matchedEvents.add(event);
                                                     }
                                                 }
                                                 return matchedEvents;
                                             }

                                         }
        );


        // Started after the month listener is in place, so the reload after loading goes through
        // the month filter.
        fillMainList();
    }

    private void fillMainList() {
        // Cleared here but refilled inside the background callable.
        main_projectlist.clear();
        // Database reads run on the io scheduler, off the main thread. Once events are filled the
        // week view reloads them.
        disposable.add(Observable.fromCallable(() -> {

                    List<WeekViewEvent> loaded = new ArrayList<>();
                    // Each project's entries are queried by its pid and turned into events
                    // carrying the row id, project name, start and end times and the project's
                    // color.
                    main_projectlist.addAll(db.getAllProjectsList());

                    if (!only_one)
                    {
                        for (int i =0;i<main_projectlist.size();i++)
                        {
                            datalist = db.getPerticularProjectsDetails(main_projectlist.get(i).getPid());

                            for (int j = 0;j<datalist.size();j++) {

                                startTime = Calendar.getInstance();
                                startTime.setTimeInMillis(datalist.get(j).getStarttime());
                                endTime =  Calendar.getInstance();
                                endTime.setTimeInMillis(datalist.get(j).getEndtime());

                                WeekViewEvent event = new WeekViewEvent(datalist.get(j).getId(),datalist.get(j).getProjectname(), startTime, endTime);
                                // The color comes from the project, not the entry, so all entries
                                // of one project share a color.
                                event.setColor(Constant.getColorCode(this,main_projectlist.get(i).getColor()));
                                loaded.add(event);
                            }
                        }
                        only_one = true;
                    }

                    // On a repeat call this list is empty, so the main-thread step adds nothing.
                    return loaded;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Appended on the main thread, where WeekView reads events;
                    // notifyDatasetChanged makes WeekView query the month listener again.
                    events.addAll(result);
                    mWeekView.notifyDatasetChanged();
                }));

    }

    @Override
    protected void onDestroy() {
        // A load still running when the screen closes is dropped with the activity.
        disposable.clear();
        super.onDestroy();
    }

    private void SetToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbartitle);
        toolbar.setTitle("");
        toolbarTitle.setText(getResources().getString(R.string.calender));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Checks if an event falls into a specific year and month.
     * @param event The event to check for.
     * @param year The year.
     * @param month The month.
     * @return True if the event matches the year and month.
     */
    private boolean eventMatches(WeekViewEvent event, int year, int month) {
        // Calendar.MONTH is zero-based, so the listener's month is lowered by one: newMonth 3
        // matches Calendar.MONTH 2, which is March. An event matches the month of its start and
        // the month of its end; the || stops at the first true test, so the event is added once.
        return (event.getStartTime().get(Calendar.YEAR) == year && event.getStartTime().get(Calendar.MONTH) == month - 1) || (event.getEndTime().get(Calendar.YEAR) == year && event.getEndTime().get(Calendar.MONTH) == month-1);
    }


    @Override
    public void onEventClick(WeekViewEvent event, RectF eventRect) {
        // Opens the detail sheet with the event's own id, name, color and times.
        if (event != null)
        CallBottomForDetails(event.getId(),event.getName(),event.getColor(),event.getStartTime(),event.getEndTime());
    }

    /**
     * Fills the dialog_calendar bottom sheet for one entry. The date and time range come from the
     * start and end millis, and the total from their difference; for example, 09:00 to 10:30 gives
     * 5,400,000 ms. The task row is shown only when DemoDB links a task id to the entry id.
     */
    private void CallBottomForDetails(long id, String name,int color,Calendar startTime,Calendar endTime) {
        
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.dialog_calendar);
        dialog.show();

        TextView p_details = dialog.findViewById(R.id.project);
        TextView name_details = dialog.findViewById(R.id.name);
        TextView task_name = dialog.findViewById(R.id.task);
        TextView total_time = dialog.findViewById(R.id.total_time);
        TextView data_title = dialog.findViewById(R.id.date);
        TextView first_char = dialog.findViewById(R.id.firsttext);
        TextView duration = dialog.findViewById(R.id.duration);
        ImageView cross_img = dialog.findViewById(R.id.cross);
        ImageView imgDone = dialog.findViewById(R.id.is_done);
        CardView colorBg = dialog.findViewById(R.id.color);
        LinearLayout task_layout = dialog.findViewById(R.id.task_layout);

        colorBg.setCardBackgroundColor(color);
        name_details.setText(name);
        data_title.setText(Constant.getFromatedDate(startTime.getTimeInMillis()));
        total_time.setText(Constant.getFormatedTime(endTime.getTimeInMillis() - startTime.getTimeInMillis()));
        duration.setText(Constant.getFromatedTimeForCalender(startTime.getTimeInMillis()) +" - "+Constant.getFromatedTimeForCalender(endTime.getTimeInMillis()));


        // A task id of 0 means no linked task, so the task row is hidden.
        long addTaskId = db.getTaskidFromid(id);
        if (addTaskId == 0) {
            task_layout.setVisibility(View.GONE);
        } else {
            task_layout.setVisibility(View.VISIBLE);

            ModelProjectDetal modelProjectDetal = db.getTasktnameAndStatus(addTaskId);

            task_name.setText(modelProjectDetal.getTaskname());
            // is_done 0 shows the unticked icon; any other value shows the tick.
            if (modelProjectDetal.getIs_done() == 0) {
                imgDone.setImageDrawable(getResources().getDrawable(R.drawable.untick));
            } else {
                imgDone.setImageDrawable(getResources().getDrawable(R.drawable.tick));
            }
        }

        // Shows the uppercased first letter of the name in the colored badge; an empty name leaves
        // that view as inflated.
        if (!name.isEmpty() && name.length() > 0)
            first_char.setText(String.valueOf(name.toUpperCase().charAt(0)));

    }

    private String getEventTitle(Calendar time) {
        return String.format("Event of %02d:%02d %s/%d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), time.get(Calendar.MONTH)+1, time.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onEventLongPress(WeekViewEvent event, RectF eventRect) {

    }

    @Override
    public void onEmptyViewLongPress(Calendar time) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_calender, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {

            // Each menu item picks a visible-day count for OneDayCalenderView.
            case R.id.one_day:
                OneDayCalenderView(1);
                break;

            case R.id.three_day:
                OneDayCalenderView(3);
                break;

            case R.id.five_day:

                OneDayCalenderView(5);

                break;

            case R.id.seven_day:

                OneDayCalenderView(7);

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the number of visible days with a matching gap and text size. Values 1, 3 and 5 use gap
     * 4 and size 23; any other value, 7 included, gives 7 days with gap 2 and size 18. The final
     * notifyDatasetChanged redraws with the new layout.
     */
    private void OneDayCalenderView(int value) {
        if (value == 1)
        {
            mWeekView.setNumberOfVisibleDays(1);

            // Lets change some dimensions to best fit the view.
            mWeekView.setColumnGap(4);

            mWeekView.setTextSize(23);
        }

        else if (value == 3)
        {
            mWeekView.setNumberOfVisibleDays(3);

            // Lets change some dimensions to best fit the view.
            mWeekView.setColumnGap(4);

            mWeekView.setTextSize(23);
        }

        else if (value == 5)
        {
            mWeekView.setNumberOfVisibleDays(5);

            // Lets change some dimensions to best fit the view.
            mWeekView.setColumnGap(4);

            mWeekView.setTextSize(23);
        }

        else
        {
            mWeekView.setColumnGap(2);

            mWeekView.setTextSize(18);
            mWeekView.setNumberOfVisibleDays(7);
        }
        mWeekView.notifyDatasetChanged();
    }

    /**
     * Set up a date time interpreter that shows the weekday with day/month and hours as H:00.
     *
     * @param showDate
     *        True to show only the first letter of the weekday name.
     */
    private void setupDateTimeInterpreter(final boolean showDate) {
        mWeekView.setDateTimeInterpreter(new DateTimeInterpreter() {
            @Override
            public String interpretDate(Calendar date) {
                SimpleDateFormat weekdayNameFormat = new SimpleDateFormat("EEE", Locale.getDefault());
                String weekday = weekdayNameFormat.format(date.getTime());
                // Example: a Tuesday, 5 March gives "TUE" plus " 5/3", that is "TUE 5/3" in an
                // English locale; with showDate true it becomes "T 5/3".
                SimpleDateFormat format = new SimpleDateFormat(" d/M", Locale.getDefault());

                // Keep only the first letter of the weekday name.
                if (showDate)
                    weekday = String.valueOf(weekday.charAt(0));
                return weekday.toUpperCase() + format.format(date.getTime());
            }

            @Override
            public String interpretTime(int hour) {
                // Hour 24 is shown as "0:00"; any other hour is printed as is, so 13 gives
                // "13:00".
                if (hour == 24)
                    hour = 0;
                return hour + ":00";
            }
        });
    }
}
