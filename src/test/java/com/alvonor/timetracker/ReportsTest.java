/*
 * Checks the report screen against four seeded sessions: the project report's per-project totals,
 * percentages and pie, its date ranges, the link between list rows and pie slices, and the
 * duration report's per-day totals, stacked bars and one-day breakdown. setUp seeds two projects
 * and their sessions through DemoDB, opens the report through the home screen's report entry and
 * keeps the activity in report. Helpers then read the fragment in main_layout, whose view holds
 * the list and charts, and drive popup menus and chart taps as a user would. The io scheduler is
 * made synchronous so each query finishes before assertions run.
 */
package com.alvonor.timetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.views.HomeActivity;
import com.alvonor.timetracker.views.ReportActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * One hour in milliseconds; a session's end is its start plus hours times this.
     */
    private static final long HOUR = 3600000L;
    /**
     * Built afresh in setUp for each test and already idled, so every test starts on the project
     * report with the default range.
     */
    private ReportActivity report;

    /** Alpha (colour 0): 2 h today, 1 h yesterday; Beta (colour 1): 1 h today, 3 h ten days ago. */
    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RuntimeEnvironment.setQualifiers("h1000dp"); // room for the list under the chart
        DemoDB db = new DemoDB(RuntimeEnvironment.getApplication());
        // Alpha is stored with colour index 0 and Beta with 1; later assertions expect these as
        // color1 and color2.
        long alpha = add(db, "Alpha", 0), beta = add(db, "Beta", 1);
        session(db, alpha, 0, 2);
        session(db, beta, 0, 1);
        session(db, alpha, 1, 1);
        session(db, beta, 10, 3);
        // The report is reached through the home screen's click, so it is built from the exact
        // intent home sends.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llReport).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        report = Robolectric.buildActivity(ReportActivity.class, next).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** DemoDB ids are the time in ms: let it move on between inserts. */
    private static void nextMilli() {
        // Moves the shadow clock forward 1 ms at a time and stops as soon as currentTimeMillis
        // reads a value different from the one read at the start.
        for (long t = System.currentTimeMillis(); t == System.currentTimeMillis(); ) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        }
    }

    private static long add(DemoDB db, String name, int color) {
        nextMilli();
        // The returned id is what this project's sessions are filed under.
        return db.AddProjectMas(name, 0, 0, 0, color);
    }

    /** A session from 10:00 lasting the hours, the days before today. */
    private static void session(DemoDB db, long pid, int daysAgo, int hours) {
        // Seconds and milliseconds keep the clock's current values, but the length is still
        // exactly hours times HOUR; for 3 hours the session runs 10:00 to 13:00 on the same day.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, 10);
        c.set(Calendar.MINUTE, 0);
        nextMilli();
        db.AddProjectDetail(pid, 0, c.getTimeInMillis(), c.getTimeInMillis() + hours * HOUR);
    }

    private static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -daysAgo);
        // Uses the same pattern as the duration list's dates, in the default locale.
        return new SimpleDateFormat("MMM dd,yyyy").format(c.getTime());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View page() {
        // Looked up on every call so it follows the page shown after switching report types or
        // opening a day.
        Fragment f = report.getSupportFragmentManager().findFragmentById(R.id.main_layout);
        return f.getView();
    }

    /** The list's rows, each as its shown texts of the given ids joined by " ". */
    private List<String> rows(int... ids) {
        RecyclerView list = page().findViewById(R.id.recyclerview);
        List<String> out = new ArrayList<>();
        // Reads every row by adapter count, so all rows must be bound at once, which the tall
        // screen from setUp allows.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            StringBuilder s = new StringBuilder();
            for (int id : ids) {
                // A space goes only between texts, so name, time and percent give for example
                // "Alpha 03:00:00 75.0".
                s.append(s.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
            }
            out.add(s.toString());
        }
        return out;
    }

    private String text(int id) {
        return ((TextView) page().findViewById(id)).getText().toString();
    }

    private void clickRow(int position) {
        RecyclerView list = page().findViewById(R.id.recyclerview);
        // Idling lets the list and charts redraw with the new selection or page.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Opens the popup anchored at the view and fires its item-click listener for the item whose
     * title matches; a title not in the menu fires nothing.
     */
    private void pick(int anchor, String title) {
        report.findViewById(anchor).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().equals(title)) {
                shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
            }
        }
        idle();
    }

    private static void tap(View chart, float x, float y) {
        // A down and an up at the same point form a tap for the chart's touch handling; idling
        // lets the change reach the list.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The rows whose name shows in the selected colour. */
    private List<Integer> selectedRows() {
        RecyclerView list = page().findViewById(R.id.recyclerview);
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name);
            // A row counts as selected when its name shows R.color.textcolor; with nothing
            // selected the list is empty.
            if (name.getCurrentTextColor() == report.getResources().getColor(R.color.textcolor)) {
                out.add(i);
            }
        }
        return out;
    }

    @Test
    public void projectReportGivesEachProjectsTotalAndPercentageForTheRange() {
        // The default range takes yesterday and today but not ten days ago: Alpha 2 h + 1 h = 3 h
        // and Beta 1 h, so 3/4 gives 75.0 and 1/4 gives 25.0.
        assertEquals(Arrays.asList("Alpha 03:00:00 75.0", "Beta 01:00:00 25.0"), rows(R.id.name, R.id.time, R.id.percent));
        PieChart pie = page().findViewById(R.id.piechart);
        // Pie entry 0 is Alpha's 3 h in milliseconds, compared within 1 because the value is a
        // float.
        assertEquals(3 * HOUR, pie.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 1);
        // Slice 1 uses color2, the colour for Beta's stored index 1.
        assertEquals(report.getResources().getColor(R.color.color2), pie.getData().getDataSetByIndex(0).getColor(1));

        pick(R.id.llCardDate, "Lifetime");
        // Lifetime adds Beta's 3 h from ten days ago: 3 h and 4 h of 7 h give 42.86 and 57.14, and
        // Alpha stays first though Beta now has more time.
        assertEquals(Arrays.asList("Alpha 03:00:00 42.86", "Beta 04:00:00 57.14"), rows(R.id.name, R.id.time, R.id.percent));
        pick(R.id.llCardDate, "Today");
        assertEquals("Today", ((TextView) report.findViewById(R.id.spinner_text)).getText().toString());
        // Today keeps only today's sessions: 2 h and 1 h of 3 h give 66.67 and 33.33.
        assertEquals(Arrays.asList("Alpha 02:00:00 66.67", "Beta 01:00:00 33.33"), rows(R.id.name, R.id.time, R.id.percent));

        report.onBackPressed();
        idle();
        assertTrue(report.isFinishing());
    }

    @Test
    public void selectingARowOrASliceSelectsTheSameProject() {
        // Row 1 is Beta, so the list marks only that row.
        clickRow(1);
        assertEquals(Arrays.asList(1), selectedRows());
        PieChart pie = page().findViewById(R.id.piechart);
        float cx = pie.getWidth() / 2f, cy = pie.getHeight() / 2f;
        tap(pie, cx + 20, cy); // Alpha's 3/4 run clockwise from the top
        assertEquals(Arrays.asList(0), selectedRows());
        tap(pie, cx - 20, cy - 20); // Beta's quarter, top left
        assertEquals(Arrays.asList(1), selectedRows());
        // Tapping the selected slice again clears the selection in the list too.
        tap(pie, cx - 20, cy - 20);
        assertEquals(Arrays.asList(), selectedRows());
    }

    @Test
    public void durationReportGivesEachDaysTotalAndOneDaysBreakdown() {
        // Switches to the duration report, one row per day with its tracked time.
        report.findViewById(R.id.report_duration).performClick();
        idle();
        // Only yesterday (Alpha 1 h) and today (Alpha 2 h + Beta 1 h = 3 h) are in the default
        // range, oldest first.
        List<String> days = Arrays.asList(day(1) + " 01:00:00", day(0) + " 03:00:00");
        assertEquals(days, rows(R.id.date, R.id.dateTime));
        BarChart bars = page().findViewById(R.id.chartdurationGraph);
        BarEntry today = bars.getData().getDataSetByIndex(0).getEntryForIndex(1);
        // Today's bar is entry 1 and is stacked per project in hours: Alpha's 2.0 then Beta's 1.0.
        assertEquals("[2.0, 1.0]", Arrays.toString(today.getYVals()));
        int alpha = report.getResources().getColor(R.color.color1), beta = report.getResources().getColor(R.color.color2);
        // The data set's first three colours must be color1, color1 and color2, matching the
        // colour indexes stored with Alpha and Beta.
        assertEquals(Arrays.asList(alpha, alpha, beta), Arrays.asList(bars.getData().getDataSetByIndex(0).getColor(0),
                bars.getData().getDataSetByIndex(0).getColor(1), bars.getData().getDataSetByIndex(0).getColor(2)));

        // Clicking today's row opens that day's breakdown, with the date as heading and a
        // per-project list in the project report's form.
        clickRow(1);
        assertEquals(day(0), text(R.id.tracked_day));
        assertEquals(Arrays.asList("Alpha 02:00:00 66.67", "Beta 01:00:00 33.33"), rows(R.id.name, R.id.time, R.id.percent));

        tap(bars, bars.getWidth() / 4f, bars.getHeight() / 2f); // yesterday's bar
        assertEquals(day(1) + " 01:00:00", text(R.id.tracked_day) + " " + text(R.id.time));
        assertEquals(Arrays.asList("Alpha 01:00:00 100.0"), rows(R.id.name, R.id.time, R.id.percent));
        tap(bars, bars.getWidth() / 4f, bars.getHeight() / 2f); // again: back to the days
        // Leaving the day restores the heading's plain string and the per-day rows.
        assertEquals(report.getString(R.string.tracked_day), text(R.id.tracked_day));
        assertEquals(days, rows(R.id.date, R.id.dateTime));

        assertEquals(View.GONE, report.findViewById(R.id.spinner_layout_week).getVisibility()); // no interval here
        pick(R.id.llCardDate, "Lifetime");
        // Lifetime brings in the session ten days ago as a third day, listed before the other two.
        assertEquals(Arrays.asList(day(10) + " 03:00:00", days.get(0), days.get(1)), rows(R.id.date, R.id.dateTime));
    }
}
