/*
 * Fills a fresh DemoDB with three March 2024 sessions for two projects and checks how
 * CalenderActivity shows them through the WeekView listeners it installs. A test reaches the
 * calendar either from HomeActivity's intent or by starting it directly, then calls the
 * month-change, event-click, menu and date-time interpreter hooks without real touches. Each
 * session is found again by the row id that DemoDB returned. setUp routes RxJava's io scheduler to
 * the trampoline so that database loads finish on the calling thread, and tearDown resets it. The
 * settings test changes preferences through AppSettingActivity and starts a new calendar after
 * each change so that the new value takes effect.
 */
package com.alvonor.timetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.AppPreference;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.views.AppSettingActivity;
import com.alvonor.timetracker.views.CalenderActivity;
import com.alvonor.timetracker.views.HomeActivity;
import com.codemybrainsout.ratingdialog.RatingDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * CalenderActivity: stored sessions as WeekView events, the detail sheet, the day-count menu and the hour labels.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /**
     * Application context shared by the database, the preference helpers and the colour lookups.
     */
    Context ctx;
    DemoDB db;
    /**
     * Row ids returned by the DemoDB inserts in setUp: two projects, one task and one session on
     * each of three days.
     */
    long alpha, beta, write, monday, wednesday, sunday;

    /**
     * Builds a local time in March 2024. clear() zeroes the seconds and milliseconds so the result
     * compares exactly with stored times. March 1, 2024 is a Friday, so days 4, 6 and 10 are
     * Monday, Wednesday and Sunday.
     */
    static long at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MARCH, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Before
    public void setUp() {
        // The trampoline runs io work at once on the calling thread, so each load is done before
        // the next assertion.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ctx = RuntimeEnvironment.getApplication();
        db = new DemoDB(ctx);
        // The last argument is the colour index that the events and the sheet must show: 0 for
        // Alpha and 3 for Beta.
        alpha = db.AddProjectMas("Alpha", 0, 0, 0, 0);
        beta = db.AddProjectMas("Beta", 0, 0, 0, 3);
        // The done flag is 1, which is why the detail sheet shows the tick drawable for this task.
        write = db.AddTaskMas(alpha, "Write", 1);
        monday = db.AddProjectDetail(alpha, write, at(4, 9, 0), at(4, 10, 30));
        // Task id 0 means the session has no task, so its sheet hides the task row.
        wednesday = db.AddProjectDetail(beta, 0, at(6, 14, 0), at(6, 15, 0));
        sunday = db.AddProjectDetail(alpha, 0, at(10, 20, 15), at(10, 21, 0));
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so that later test classes do not inherit the
        // trampoline.
        RxJavaPlugins.reset();
    }

    /**
     * setup() runs the activity through create, start, resume and visible. Idling the main looper
     * then runs everything posted during that time, such as results sent back to the main thread.
     */
    static <T extends Activity> T start(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Linear search by id. When the id is missing, an AssertionError names it, so the test fails
     * with a readable message instead of a null.
     */
    static WeekViewEvent find(List<? extends WeekViewEvent> events, long id) {
        for (WeekViewEvent e : events) if (e.getId() == id) return e;
        throw new AssertionError("no event " + id);
    }

    @Test
    public void homeOpensCalendarWithEverySessionOnItsDayHourAndProjectColour() {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.ivCalendar).performClick();
        // Robolectric records the launch instead of performing it, so the calendar is then built
        // by hand from that same intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CalenderActivity.class.getName(), intent.getComponent().getClassName());
        CalenderActivity activity = Robolectric.buildActivity(CalenderActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ctx.getString(R.string.calender), ((TextView) activity.findViewById(R.id.toolbartitle)).getText().toString());

        WeekView weekView = activity.findViewById(R.id.weekView);
        // The month here is 1-based: 3 returns the March sessions even though Calendar.MARCH is 2,
        // and 4 returns nothing.
        List<? extends WeekViewEvent> march = weekView.getMonthChangeListener().onMonthChange(2024, 3);
        assertEquals(3, march.size());
        WeekViewEvent mon = find(march, monday), wed = find(march, wednesday), sun = find(march, sunday);
        assertEquals("Alpha", mon.getName());
        assertEquals(at(4, 9, 0), mon.getStartTime().getTimeInMillis());
        assertEquals(at(4, 10, 30), mon.getEndTime().getTimeInMillis());
        assertEquals("Beta", wed.getName());
        assertEquals(Calendar.WEDNESDAY, wed.getStartTime().get(Calendar.DAY_OF_WEEK));
        assertEquals(14, wed.getStartTime().get(Calendar.HOUR_OF_DAY));
        assertEquals(Calendar.SUNDAY, sun.getStartTime().get(Calendar.DAY_OF_WEEK));
        assertEquals(Constant.getColorCode(ctx, 0), mon.getColor());
        assertEquals(Constant.getColorCode(ctx, 0), sun.getColor());
        assertEquals(Constant.getColorCode(ctx, 3), wed.getColor());
        // Proves that the colour comes from each project's own index and not from a single fixed
        // colour.
        assertNotEquals(mon.getColor(), wed.getColor());
        // months without sessions get none
        assertTrue(weekView.getMonthChangeListener().onMonthChange(2024, 4).isEmpty());
        // Same month in another year is also empty, so the filter matches on year as well as
        // month.
        assertTrue(weekView.getMonthChangeListener().onMonthChange(2023, 3).isEmpty());

        // the rewritten library draws its week on the session's date without missing classes
        weekView.goToDate(mon.getStartTime());
        weekView.draw(new Canvas(Bitmap.createBitmap(weekView.getWidth(), weekView.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void tappingAnEventShowsItsDetails() {
        CalenderActivity activity = start(CalenderActivity.class);
        WeekView weekView = activity.findViewById(R.id.weekView);
        List<? extends WeekViewEvent> march = weekView.getMonthChangeListener().onMonthChange(2024, 3);

        // Calls the click listener directly with an empty rectangle as the tapped area, which
        // skips touch handling.
        weekView.getEventClickListener().onEventClick(find(march, monday), new RectF());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Alpha", ((TextView) sheet.findViewById(R.id.name)).getText().toString());
        assertEquals("A", ((TextView) sheet.findViewById(R.id.firsttext)).getText().toString());
        // The date appears as "MMM dd,yyyy", and firsttext holds the first letter of the project
        // name.
        assertEquals("Mar 04,2024", ((TextView) sheet.findViewById(R.id.date)).getText().toString());
        assertEquals("09:00 AM - 10:30 AM", ((TextView) sheet.findViewById(R.id.duration)).getText().toString());
        // 10:30 minus 9:00 is 5,400,000 ms, which is shown as 01:30:00.
        assertEquals("01:30:00", ((TextView) sheet.findViewById(R.id.total_time)).getText().toString());
        assertEquals(Constant.getColorCode(ctx, 0), ((CardView) sheet.findViewById(R.id.color)).getCardBackgroundColor().getDefaultColor());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.task_layout).getVisibility());
        assertEquals("Write", ((TextView) sheet.findViewById(R.id.task)).getText().toString());
        // getCreatedFromResId tells which drawable resource the ImageView got. Write was stored
        // with done flag 1, so the tick is expected.
        assertEquals(R.drawable.tick, shadowOf(((ImageView) sheet.findViewById(R.id.is_done)).getDrawable()).getCreatedFromResId());

        // a session without a task hides the task row
        weekView.getEventClickListener().onEventClick(find(march, wednesday), new RectF());
        shadowOf(Looper.getMainLooper()).idle();
        sheet = ShadowDialog.getLatestDialog();
        assertEquals("Beta", ((TextView) sheet.findViewById(R.id.name)).getText().toString());
        assertEquals(View.GONE, sheet.findViewById(R.id.task_layout).getVisibility());
        assertEquals("02:00 PM - 03:00 PM", ((TextView) sheet.findViewById(R.id.duration)).getText().toString());
    }

    @Test
    public void menuChangesTheNumberOfVisibleDays() {
        CalenderActivity activity = start(CalenderActivity.class);
        WeekView weekView = activity.findViewById(R.id.weekView);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Each row holds a menu item id, then the expected visible days, column gap and text size.
        // Only the seven-day view narrows the gap to 2 and the text to 18.
        int[][] cases = {{R.id.one_day, 1, 4, 23}, {R.id.three_day, 3, 4, 23}, {R.id.five_day, 5, 4, 23}, {R.id.seven_day, 7, 2, 18}};
        // The menu has exactly as many items as there are cases, so every item gets checked.
        assertEquals(cases.length, toolbar.getMenu().size());
        for (int[] c : cases) {
            // Dispatches the item as if the user had picked it; 0 means no extra flags.
            toolbar.getMenu().performIdentifierAction(c[0], 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[1], weekView.getNumberOfVisibleDays());
            assertEquals(c[2], weekView.getColumnGap());
            assertEquals(c[3], weekView.getTextSize());
        }
    }

    @Test
    public void weekStartAndHourLabelsFollowTheSettings() {
        Calendar tuesday = Calendar.getInstance();
        tuesday.setTimeInMillis(at(5, 0, 0));
        // With the default setting, hour 9 is not labelled "9:00", so the 24-hour format is not
        // the default.
        String defaultNine = start(CalenderActivity.class).<WeekView>findViewById(R.id.weekView).getDateTimeInterpreter().interpretTime(9);
        assertNotEquals("9:00", defaultNine);

        // Written before a new calendar is started so that this calendar picks up the setting.
        AppPreference.set24HourFormat(ctx, true);
        WeekView weekView = start(CalenderActivity.class).findViewById(R.id.weekView);
        assertEquals("9:00", weekView.getDateTimeInterpreter().interpretTime(9));
        // Hour 24 wraps around to 0:00.
        assertEquals("0:00", weekView.getDateTimeInterpreter().interpretTime(24));
        // The date label is the weekday abbreviation in capitals, then day/month. March 5, 2024
        // gives "TUE 5/3".
        assertEquals("TUE 5/3", weekView.getDateTimeInterpreter().interpretDate(tuesday));

        String[] days = {"Sunday", "Saturday"};
        int[] choices = {R.id.txtSunday, R.id.txtSaturday};
        for (int i = 0; i < days.length; i++) {
            // Each pass opens a fresh settings screen, picks the week-start day in its dialog, and
            // then starts a new calendar to read the result.
            AppSettingActivity settings = start(AppSettingActivity.class);
            settings.findViewById(R.id.llDayOfWeek).performClick();
            ShadowDialog.getLatestDialog().findViewById(choices[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            WeekView week = start(CalenderActivity.class).findViewById(R.id.weekView);
            // The view is measured, laid out and drawn at a fixed 1080×1600 before
            // getFirstVisibleDay is read.
            week.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            week.layout(0, 0, 1080, 1600);
            week.draw(new Canvas(Bitmap.createBitmap(1080, 1600, Bitmap.Config.ARGB_8888)));
            assertEquals(days[i], week.getFirstVisibleDay().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US));
            // The first visible day must lie between six days and some hours before now and now
            // itself. That makes it the chosen week-start day on or before today.
            long back = System.currentTimeMillis() - week.getFirstVisibleDay().getTimeInMillis();
            assertTrue(back >= 0 && back < 7 * 24 * 60 * 60 * 1000L);
        }
    }

    @Test
    public void rateEntryBuildsTheRewrittenRatingDialog() {
        HomeActivity home = start(HomeActivity.class);
        // The Rate entry must open a dialog of the RatingDialog type and show it.
        home.findViewById(R.id.llRate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
