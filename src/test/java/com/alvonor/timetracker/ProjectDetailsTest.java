/*
 * Drives the ProjectDetails screen for one project under Robolectric. Its pager holds Records at
 * position 0, Tasks at 1 and Statistics at 2, and each test checks both the views and the
 * projectDetail and taskMas tables, read through raw SQL. setUp clears DemoDB's static instance,
 * makes io work run at once, builds a HomeActivity, and adds the project. open() then starts the
 * screen with the project id, and tab() and row() reach pager fragments and RecyclerView rows.
 * Tests that start tracking also build ShiftPunchNotificationService from the intent the app
 * recorded and drive its notification. A few tests swap in a TestScheduler to hold back loads, or
 * watch Timer threads to check what happens when the screen goes away.
 */
package com.alvonor.timetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.fragments.RecordFragment;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.helpers.PunchNotificationListener;
import com.alvonor.timetracker.helpers.ShiftPunchNotificationService;
import com.alvonor.timetracker.helpers.generalPref;
import com.alvonor.timetracker.models.ModelProjectDetal;
import com.alvonor.timetracker.views.HomeActivity;
import com.alvonor.timetracker.views.ProjectDetails;
import com.alvonor.timetracker.views.UpadateProjectActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsTest {
    private Application app;
    private DemoDB db;
    private long pid;
    /**
     * Kept so that tearDown can finish the activity. Tests that destroy it themselves set it to
     * null.
     */
    private ActivityController<ProjectDetails> controller;
    private ProjectDetails activity;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Clears DemoDB's private static instance by reflection, so code under test cannot reuse
        // one left over from an earlier test's application.
        Field instance = DemoDB.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        // Builds a HomeActivity first. This sets HomeActivity.ref, whose refresh flag the rename
        // test checks.
        Robolectric.buildActivity(HomeActivity.class).setup();
        db = new DemoDB(app);
        // Colour index 2. The rename test later changes it to 5.
        pid = db.AddProjectMas("Website", 0, 0, 0, 2);
    }

    @After
    public void tearDown() {
        // Skipped when the test already destroyed the activity, so it is never destroyed twice.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen learns which project to show from the Constant.PASSPID extra.
     */
    private void open() {
        controller = Robolectric.buildActivity(ProjectDetails.class,
                new Intent(app, ProjectDetails.class).putExtra(Constant.PASSPID, pid)).setup();
        activity = controller.get();
        idle();
    }

    /**
     * Selects the page, then finds its fragment under the "android:switcher:<pagerId>:<position>"
     * tag that FragmentPagerAdapter gives it. If the page has no view, getView returns null.
     */
    private View tab(int position) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(position);
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    private static View row(View page, int position) {
        return row(page, R.id.recyclerview, position);
    }

    /**
     * Under Robolectric a RecyclerView creates no view holders until it is measured and laid out,
     * so both are forced at 1080×1920. A position outside the laid-out area would return null and
     * make this throw.
     */
    private static View row(View page, int listId, int position) {
        RecyclerView list = page.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    private int count(String sql) {
        return (int) longOf(sql);
    }

    /**
     * Local time daysBack days ago at hour:minute, with seconds and milliseconds zeroed so it
     * matches stored values exactly.
     */
    private long at(int daysBack, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -daysBack);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void recordAddedForChosenDayAndTaskShowsItsDurationAndChangesTheStatistics() {
        // The task is added before the screen opens, so it is row 0 in the task picker.
        long tid = db.AddTaskMas(pid, "Design", 0);
        open();
        View records = tab(0);
        records.findViewById(R.id.new_record_layout).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -3);

        click(sheet, R.id.date);
        // Both the date and time pickers are shown under the tag "RecordFragment". The test calls
        // the listener directly instead of tapping the picker.
        DatePickerDialog dpd = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("RecordFragment");
        dpd.getOnDateSetListener().onDateSet(dpd, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        setTime(sheet, R.id.timer_start, 9, 0);
        setTime(sheet, R.id.timer_end, 10, 30);
        // 9:00 to 10:30 gives 01:30:00 in the sheet before saving.
        assertEquals("01:30:00", text(sheet.getWindow().getDecorView(), R.id.total_time));
        click(sheet, R.id.add_task);
        // add_task opens a second dialog with the project's tasks. Clicking row 0 picks Design for
        // the sheet.
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0).performClick();
        idle();
        assertEquals("Design", text(sheet.getWindow().getDecorView(), R.id.task_name));
        click(sheet, R.id.save);

        // 5,400,000 ms is 1.5 hours. date(starttime/1000,'unixepoch','localtime') turns the stored
        // milliseconds into a local date, to compare with the chosen day three days back.
        assertEquals(1, count("select count(*) from projectDetail where pid = " + pid + " and tid = " + tid
                + " and endtime - starttime = 5400000 and date(starttime/1000,'unixepoch','localtime') = '"
                + Constant.getStandardDate(day.getTimeInMillis(), "yyyy-MM-dd") + "'"));
        View first = row(records, 0);
        assertEquals("01:30:00", text(first, R.id.time));
        assertEquals(Constant.getFromatedDate(day.getTimeInMillis()), text(first, R.id.date));
        assertEquals("Design", text(first, R.id.task));
        View stats = tab(2);
        assertEquals("01:30:00", text(stats, R.id.total_timer));
        // One open task, because Design was added with done flag 0.
        assertEquals("1", text(stats, R.id.open));
    }

    @Test
    public void recordSavedOrDeletedWhileTheProjectRunsKeepsTheRunningRow() {
        db.AddProjectDetail(pid, 0, at(1, 9, 0), at(1, 10, 0));
        open();
        View records = tab(0);
        // Starting the project adds a running row to the list beside yesterday's finished record.
        records.findViewById(R.id.start_project_layout).performClick();
        idle();
        assertEquals(2, records(records));

        records.findViewById(R.id.new_record_layout).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        setTime(sheet, R.id.timer_start, 9, 0);
        setTime(sheet, R.id.timer_end, 10, 0);
        click(sheet, R.id.save);
        assertEquals(3, records(records));
        // RecordFragment.ref exposes the fragment's list. After saving a record, the running row
        // must still be at index 0 with endtime 0.
        assertEquals(0, RecordFragment.ref.datalist.get(0).getEndtime());

        // Row 1 is a finished record. cross opens the delete confirmation and yes confirms it, and
        // the running row stays first.
        row(records, 1).performClick();
        idle();
        click(ShadowDialog.getLatestDialog(), R.id.cross);
        click(ShadowDialog.getLatestDialog(), R.id.yes);
        assertEquals(2, records(records));
        assertEquals(0, RecordFragment.ref.datalist.get(0).getEndtime());
    }

    @Test
    public void cancelledSheetsLeaveTheNextStartAndRecordWithoutTheirTask() {
        long tid = db.AddTaskMas(pid, "Design", 0);
        db.AddProjectDetail(pid, tid, at(1, 9, 0), at(1, 10, 0));
        open();
        View records = tab(0);
        // Opens the sheet of a record that has the Design task and cancels it. Then a new-record
        // sheet picks Design and is cancelled too. Neither task may carry over to what follows.
        row(records, 0).performClick();
        idle();
        click(ShadowDialog.getLatestDialog(), R.id.cancel);
        records.findViewById(R.id.new_record_layout).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet, R.id.add_task);
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0).performClick();
        idle();
        click(sheet, R.id.cancel);

        records.findViewById(R.id.start_project_layout).performClick();
        idle();
        // The next project start carries task id 0.
        assertEquals(0, db.getAllRunningProject().get(0).getTid());
        records.findViewById(R.id.new_record_layout).performClick();
        idle();
        sheet = ShadowDialog.getLatestDialog();
        setTime(sheet, R.id.timer_start, 9, 0);
        setTime(sheet, R.id.timer_end, 10, 0);
        click(sheet, R.id.save);
        // The record saved afterwards has no task either: exactly one one-hour row with tid 0
        // exists. The seeded Design record has a non-zero tid.
        assertEquals(1, count("select count(*) from projectDetail where tid = 0 and endtime - starttime = 3600000"));
    }

    /**
     * After setting the time, the picker is dismissed and the looper idled. This removes it from
     * the fragment manager, so the next lookup by the same tag finds the next picker.
     */
    private void setTime(Dialog sheet, int id, int hour, int minute) {
        click(sheet, id);
        TimePickerDialog tpd = (TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("RecordFragment");
        tpd.getOnTimeSetListener().onTimeSet(tpd, hour, minute, 0);
        tpd.dismiss();
        idle();
    }

    @Test
    public void projectStartedAndStoppedFromTheRecordsTabStoresOneRecord() throws Exception {
        open();
        View records = tab(0);
        records.findViewById(R.id.start_project_layout).performClick();
        idle();
        // getPerticularProjectRunning gives 1 while the project runs and 0 once it stops.
        assertEquals(1, db.getPerticularProjectRunning(pid));
        assertEquals(ShiftPunchNotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The running project is also stored in generalPref, which the notification side reads.
        assertEquals("Website", generalPref.getRunningProject(app).getProjectname());
        stopAfterTheFirstTick(records);
        idle();
        assertEquals(0, db.getPerticularProjectRunning(pid));
        assertEquals(1, count("select count(*) from projectDetail where pid = " + pid));
        assertEquals(app.getString(R.string.start_project), text(records, R.id.start));
        assertEquals(ShiftPunchNotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /** The Records tab's button stops only after the timer has ticked once. */
    private static void stopAfterTheFirstTick(View records) throws InterruptedException {
        // Polls up to 250 × 20 ms, about five seconds, for the total to show any text, idling each
        // time so the timer's posted updates reach the view.
        for (int wait = 0; wait < 250 && text(records, R.id.total_timer).isEmpty(); wait++) {
            Thread.sleep(20);
            idle();
        }
        records.findViewById(R.id.start_project_layout).performClick();
    }

    @Test
    public void recordEditedThroughTheSheetThenDeleted() {
        long start = at(1, 9, 0);
        db.AddProjectDetail(pid, 0, start, start + 3600000);
        open();
        View records = tab(0);
        row(records, 0).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Each plus_timer_end click adds five minutes to the end: 3,600,000 + 2 × 300,000 =
        // 4,200,000 ms, shown as 01:10:00.
        click(sheet, R.id.plus_timer_end);
        click(sheet, R.id.plus_timer_end);
        click(sheet, R.id.save);
        assertEquals(1, count("select count(*) from projectDetail where starttime = " + start + " and endtime = " + (start + 4200000)));
        assertEquals("01:10:00", text(row(records, 0), R.id.time));

        row(records, 0).performClick();
        idle();
        click(ShadowDialog.getLatestDialog(), R.id.cross);
        click(ShadowDialog.getLatestDialog(), R.id.yes);
        assertEquals(0, count("select count(*) from projectDetail"));
        // Once the last record is deleted, the empty-state layout is shown.
        assertEquals(View.VISIBLE, records.findViewById(R.id.no_data_layout).getVisibility());
    }

    @Test
    public void taskAddedRenamedMarkedDoneAndDeletedWithItsEntries() {
        db.AddProjectDetail(pid, 0, at(1, 9, 0), at(1, 10, 0));
        open();
        View tasks = tab(1);
        tasks.findViewById(R.id.add_task_layout).performClick();
        idle();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.task_name)).setText("  ");
        click(add, R.id.save);
        assertEquals("Please Enter Valid Task Name", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        ((EditText) add.findViewById(R.id.task_name)).setText("Design");
        click(add, R.id.save);
        // The new task's id is read back from taskMas so that an entry can be tied to it.
        long tid = longOf("select tid from taskMas where pid = " + pid + " and taskname = 'Design'");
        db.AddProjectDetail(pid, tid, at(1, 11, 0), at(1, 12, 0));

        row(tasks, 0).performClick();
        idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Design", text(edit.getWindow().getDecorView(), R.id.task_name));
        ((EditText) edit.findViewById(R.id.task_name)).setText("Layout");
        click(edit, R.id.save);
        assertEquals("Layout", db.getTasktname(tid));
        assertEquals("Layout", text(row(tasks, 0), R.id.task_name));

        // The row's done toggle stores task type 1.
        row(tasks, 0).findViewById(R.id.is_done).performClick();
        idle();
        assertEquals(1, db.getTasktType(tid));

        row(tasks, 0).performClick();
        idle();
        click(ShadowDialog.getLatestDialog(), R.id.cross);
        click(ShadowDialog.getLatestDialog(), R.id.yes);
        // Deleting the task removes its taskMas row and its one-hour entry. The untasked entry
        // from yesterday is kept, leaving one projectDetail row.
        assertEquals(0, count("select count(*) from taskMas"));
        assertEquals(0, count("select count(*) from projectDetail where tid = " + tid));
        assertEquals(1, count("select count(*) from projectDetail where pid = " + pid));
    }

    @Test
    public void taskTrackedFromItsRowAndStoppedFromTheNotificationStoresOneSession() throws Exception {
        long tid = db.AddTaskMas(pid, "Design", 0);
        open();
        // The task row's own start button starts the project with that task.
        row(tab(1), 0).findViewById(R.id.start).performClick();
        idle();
        assertEquals(1, db.getPerticularProjectRunning(pid));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ShiftPunchNotificationService.class.getName(), started.getComponent().getClassName());
        // The screen is destroyed before the service runs, so the Stop path is tested with no
        // screen open.
        controller.pause().stop().destroy();
        controller = null;

        // startCommand(0, 1) passes no flags and start id 1.
        ServiceController<ShiftPunchNotificationService> service =
                Robolectric.buildService(ShiftPunchNotificationService.class, started).create().startCommand(0, 1);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Design", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ShiftPunchNotificationService.class);
        // Makes ActivityManager list the service as running before the main looper clock advances.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        // 3,723,000 ms is 1 h 2 min 3 s. After one second of looper time, the refreshed
        // notification title reads "Website : 01:02:03".
        generalPref.setStartingTime(3723000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Notification refreshed = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(ShiftPunchNotificationService.notificationId);
        assertEquals("Website : 01:02:03", refreshed.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        assertEquals("Stop", refreshed.actions[0].title.toString());
        // Sending the Stop action's PendingIntent runs the same stop path as a tap on the
        // notification button.
        refreshed.actions[0].actionIntent.send();
        idle();
        assertEquals(1, count("select count(*) from projectDetail where pid = " + pid + " and tid = " + tid));
        assertEquals(0, db.getPerticularProjectRunning(pid));
        // After the stop, one tasked session is stored, nothing runs, and the saved running
        // project is cleared.
        assertNull(generalPref.getRunningProject(app));
        assertEquals(ShiftPunchNotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void tabsKeepTheirContentWhenTheUserComesBack() {
        db.AddProjectDetail(pid, 0, at(1, 9, 0), at(1, 10, 0));
        open();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Moves back and forth between the pages without animation before checking that the
        // Records and Statistics pages still show the one-hour session.
        for (int page : new int[]{1, 2, 1, 0, 1, 2}) {
            pager.setCurrentItem(page, false);
            idle();
        }
        assertEquals(1, records(tab(0)));
        assertEquals("01:00:00", text(tab(2), R.id.total_timer));
    }

    /**
     * Counts the adapter's items, not the rows that are laid out.
     */
    private static int records(View page) {
        return ((RecyclerView) page.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void deletingAnIdleTaskTakesItsEntriesOutOfRecordsAndStatistics() {
        long tid = db.AddTaskMas(pid, "Design", 0);
        db.AddProjectDetail(pid, tid, at(1, 9, 0), at(1, 10, 0));
        open();
        assertEquals(1, records(tab(0)));
        row(tab(1), 0).performClick();
        idle();
        click(ShadowDialog.getLatestDialog(), R.id.cross);
        click(ShadowDialog.getLatestDialog(), R.id.yes);
        // Deleting a task from the Tasks tab must also take its entry out of the Records list and
        // the Statistics total.
        assertEquals(0, records(tab(0)));
        assertEquals("00:00:00", text(tab(2), R.id.total_timer));
    }

    @Test
    public void projectStartedAfterATaskWasStoppedNamesNoTaskInTheNotification() throws Exception {
        db.AddTaskMas(pid, "Design", 0);
        open();
        // The task is started from its row and stopped from the Records tab after the first tick.
        // Records then starts the project again, this time without a task.
        row(tab(1), 0).findViewById(R.id.start).performClick();
        idle();
        View records = tab(0);
        stopAfterTheFirstTick(records);
        idle();
        records.findViewById(R.id.start_project_layout).performClick();
        idle();
        assertEquals(1, db.getPerticularProjectRunning(pid));
        Intent started = null;
        // Drains the recorded service starts and keeps the last one, which belongs to the second
        // start.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            started = next;
        }
        ShiftPunchNotificationService service =
                Robolectric.buildService(ShiftPunchNotificationService.class, started).create().startCommand(0, 1).get();
        CharSequence shown = shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
        // A missing text and an empty one are both accepted as "no task".
        assertEquals("", shown == null ? "" : shown.toString());
    }

    @Test
    public void stopFromTheNotificationShowsTheOpenScreenStopped() throws Exception {
        open();
        tab(0).findViewById(R.id.start_project_layout).performClick();
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        ShiftPunchNotificationService service =
                Robolectric.buildService(ShiftPunchNotificationService.class, started).create().startCommand(0, 1).get();
        shadowOf(service).getLastForegroundNotification().actions[0].actionIntent.send();
        idle();
        activity = controller.get();
        View records = tab(0);
        // The screen, still open, shows the start label again, and the single stored record is
        // listed.
        assertEquals(app.getString(R.string.start_project), text(records, R.id.start));
        assertEquals(1, count("select count(*) from projectDetail where pid = " + pid));
        assertEquals(1, records(records));
    }

    @Test
    public void deletingTheRunningTaskLetsTheRecordsTabStartAfresh() throws Exception {
        db.AddTaskMas(pid, "Design", 0);
        open();
        row(tab(1), 0).findViewById(R.id.start).performClick();
        idle();
        tab(0);
        Thread.sleep(300); // the Records tab's timer ticks
        idle();
        // Deletes the running task through its row's delete confirmation.
        row(tab(1), 0).performClick();
        idle();
        click(ShadowDialog.getLatestDialog(), R.id.cross);
        click(ShadowDialog.getLatestDialog(), R.id.yes);
        tab(0).findViewById(R.id.start_project_layout).performClick();
        idle();
        assertEquals(1, db.getPerticularProjectRunning(pid));
        assertEquals(0, db.getAllRunningProject().get(0).getTid());
        // The deleted task's session leaves nothing in projectDetail, and the new start has task
        // id 0.
        assertEquals(0, count("select count(*) from projectDetail"));
    }

    @Test
    public void tabsShownAgainBeforeTheirFirstLoadEndsListEachRowOnce() {
        db.AddTaskMas(pid, "Design", 0);
        db.AddProjectDetail(pid, 0, at(1, 9, 0), at(1, 10, 0));
        // The TestScheduler holds every io load until triggerActions, so both tab switches happen
        // before any first load ends. The single trigger then lets all queued loads finish
        // together, and each list must still show its one row exactly once.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        open();
        tab(1);
        tab(0);
        io.triggerActions();
        idle();
        assertEquals(1, records(tab(0)));
        assertEquals(1, records(tab(1)));
    }

    @Test
    public void leavingTheScreenBeforeItsTabsHaveLoadedCrashesNothing() {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this list instead of being thrown, so the final
        // check sees any of them.
        RxJavaPlugins.setErrorHandler(errors::add);
        open();
        // The screen is destroyed while its loads are still queued. Running them afterwards must
        // report no error.
        controller.pause().stop().destroy();
        controller = null;
        io.triggerActions();
        idle();
        assertEquals(Collections.emptyList(), errors);
    }

    @Test
    public void leavingTheScreenWhileATaskRunsStopsTheTabsTimers() throws Exception {
        long tid = db.AddTaskMas(pid, "Design", 0);
        // A session started a minute ago is already running when the screen opens, so the tabs
        // start their timers.
        db.updateProjectNewAtStart(pid, tid, Constant.getNewTime() - 60000, 1);
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        open();
        List<Thread> timers = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer threads are named "Timer-N" by default. Only those created after the
            // snapshot are counted.
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        assertTrue(timers.size() >= 2); // the Records and Tasks tabs' at least
        controller.pause().stop().destroy();
        controller = null;
        for (Thread timer : timers) {
            // Each timer thread gets up to two seconds to end after the screen is destroyed.
            timer.join(2000);
            assertFalse(timer.getName() + " still ticks", timer.isAlive());
        }
    }

    @Test
    public void stopSplitsASessionAtEachMidnight() {
        // A session still running from two days ago at 22:00. The "Stop" broadcast splits it at
        // each midnight into three rows: 22:00–23:59:59 that day, all of yesterday, and today from
        // 00:00. at(2, 23, 59) + 59,000 ms is 23:59:59.
        long start = at(2, 22, 0);
        db.updateProjectNewAtStart(pid, 0, start, 1);
        generalPref.setRunningProject(app, new ModelProjectDetal(pid, 0, "Website", start, "", 1));
        new PunchNotificationListener().onReceive(app, new Intent("Stop"));
        assertEquals(3, count("select count(*) from projectDetail where pid = " + pid));
        assertEquals(1, count("select count(*) from projectDetail where starttime = " + start + " and endtime = " + (at(2, 23, 59) + 59000)));
        assertEquals(1, count("select count(*) from projectDetail where starttime = " + at(1, 0, 0) + " and endtime = " + (at(1, 23, 59) + 59000)));
        assertEquals(1, count("select count(*) from projectDetail where starttime = " + at(0, 0, 0)));
        assertEquals(0, db.getPerticularProjectRunning(pid));
    }

    @Test
    public void weekdayChartPutsTimeOnTheRecordsWeekday() {
        Calendar monday = Calendar.getInstance();
        // Moves to Monday of the current week at 10 o'clock. The record lasts 7,200,000 ms, which
        // is two hours.
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        monday.set(Calendar.HOUR_OF_DAY, 10);
        db.AddProjectDetail(pid, 0, monday.getTimeInMillis(), monday.getTimeInMillis() + 7200000);
        open();
        View stats = tab(2);
        BarChart chart = stats.findViewById(R.id.bar_chart);
        BarDataSet bars = (BarDataSet) chart.getData().getDataSetByIndex(0);
        for (int day = 0; day < 7; day++) {
            // Bars are indexed by DAY_OF_WEEK − 1, so Monday is index 1 and holds all of the time
            // (100%).
            assertEquals(day == Calendar.MONDAY - 1 ? 100f : 0f, bars.getEntryForIndex(day).getY(), 0.01f);
        }
        assertEquals("Monday is your most productive day of your week", text(stats, R.id.put_day));
        assertEquals("02:00:00", text(stats, R.id.total_timer));
    }

    @Test
    public void projectRenamedAndRecolouredShowsInBothTabs() {
        open();
        View records = tab(0);
        records.findViewById(R.id.llProject).performClick();
        // Tapping the project header starts UpadateProjectActivity for a result. The test builds
        // it from the recorded intent.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        UpadateProjectActivity edit = Robolectric.buildActivity(UpadateProjectActivity.class, intent).setup().get();
        EditText name = edit.findViewById(R.id.add_project);
        assertEquals("Website", name.getText().toString());
        // An empty name is refused with a toast, and the stored name is not changed.
        name.setText("");
        edit.findViewById(R.id.save).performClick();
        assertEquals("Enter Project Name", ShadowToast.getTextOfLatestToast());
        assertEquals("Website", db.getProjectname(pid));

        name.setText("Web shop");
        // Picking position 5 in the bottom colour list stores colour index 5.
        row(edit.getWindow().getDecorView(), R.id.recyclerview_botttom, 5).performClick();
        edit.findViewById(R.id.save).performClick();
        assertTrue(edit.isFinishing());
        assertEquals("Web shop", db.getProjectname(pid));
        assertEquals(5, db.getProjectColor(pid));
        assertTrue(HomeActivity.ref.IsRefresshNeeded);
        assertEquals("Web shop", text(records, R.id.project_name));
        assertEquals("Web shop", text(tab(1), R.id.project_name));
        // Pausing and resuming makes the screen read the project again, which updates the toolbar
        // title.
        controller.pause().resume();
        assertEquals("Web shop", text(activity.getWindow().getDecorView(), R.id.toolbartitle));
    }

    /**
     * Returns column 0 of the first row. count(*) always gives one row, but the tid lookup relies
     * on the task existing. try-with-resources closes the cursor.
     */
    private long longOf(String sql) {
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }
}
