/*
 * Robolectric tests for the app's start-up path and its home screen. They walk splash, disclosure
 * and home through StartApp's helpers. They start and stop projects from the bottom sheet, split a
 * session that crossed midnight, and check the back-press ad callback. setUp clears DemoDB's
 * static instance and opens a fresh database, seeded through AddProjectMas and the
 * updateProjectNewAtStart / AddProjectDetail calls, before home() builds the activity with terms
 * already accepted.
 */
package com.alvonor.timetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.AdConstant;
import com.alvonor.timetracker.helpers.AppPreference;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.models.ModelProjectDetal;
import com.alvonor.timetracker.notification.models.NotificationsTable;
import com.alvonor.timetracker.views.HomeActivity;
import com.alvonor.timetracker.views.SplashScreen;
import com.alvonor.timetracker.views.TimeTrackerDisclosure;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start through splash and disclosure, and the home's timeline. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Opened in setUp after the static instance is cleared, so it reads and writes the database
     * this test's activities use.
     */
    DemoDB db;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // DemoDB.getInstance keeps the database of the test that first called it: this test's is another
        Field instance = DemoDB.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the private static field to null forces the next getInstance call to open this
        // test's database.
        instance.set(null, null);
        db = new DemoDB(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens the home with the terms accepted, and lets the running card's timer tick once. */
    private HomeActivity home() throws InterruptedException {
        AppPreference.setIsTermsAccept(RuntimeEnvironment.getApplication(), true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Real time must pass for the timer to tick; idle then runs whatever the tick posted to
        // the main looper.
        Thread.sleep(300);
        idle();
        return home;
    }

    @Test
    public void firstRunShowsTheDisclosureThenHomeLaterRunsGoStraightHome() throws Exception {
        Activity splash = StartApp.open(StartApp.launcherIntent());
        assertTrue(splash instanceof SplashScreen);
        Activity disclosure = StartApp.next(splash);
        assertTrue(disclosure instanceof TimeTrackerDisclosure);
        assertTrue(splash.isFinishing());
        assertEquals(Constant.DISCLOSURE_DIALOG_DESC, text(disclosure.getWindow().getDecorView(), R.id.txtDesc));
        // The first start seeds a default reminder with id "1", already stored while the
        // disclosure is shown.
        assertEquals("Time to track your activities", db.getNotificationData("1").getNotificationsTable().getName());

        disclosure.findViewById(R.id.btnAccept).performClick();
        assertTrue(AppPreference.IsTermsAccept(disclosure));
        // Accepting stores the choice and closes the disclosure; its next started screen is home.
        assertTrue(disclosure.isFinishing());
        assertTrue(StartApp.next(disclosure) instanceof HomeActivity);

        // the user deletes the default reminder; the next start goes straight home and leaves it deleted
        db.deleteNotification(new NotificationsTable("1", "", 0));
        assertTrue(StartApp.next(StartApp.open(StartApp.launcherIntent())) instanceof HomeActivity);
        // An empty name on lookup shows the second start did not store the default reminder again.
        assertEquals("", db.getNotificationData("1").getNotificationsTable().getName());
    }

    @Test
    public void leavingTheSplashWithBackStartsNoScreen() throws Exception {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // After back and destroy, even 15 seconds of idling lead to no started screen, so the
        // splash's delayed start was cancelled.
        assertNull(StartApp.next(splash.get()));
    }

    @Test
    public void startingFromTheSheetStoresTheRunningSessionAndStopShowsItWithTheDayTotal() throws Exception {
        long alpha = db.AddProjectMas("Alpha", 0, 0, 0, 1);
        long beta = db.AddProjectMas("Beta", 0, 0, 0, 2);
        long tenMinutesAgo = Constant.getNewTime() - 600_000;
        // Alpha is made the running project with a start ten minutes in the past.
        db.updateProjectNewAtStart(alpha, 0, tenMinutesAgo, 1);
        HomeActivity home = home();
        assertEquals("Alpha", text(home.getWindow().getDecorView(), R.id.project_name));

        home.findViewById(R.id.projects).performClick();
        idle();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_botttom);
        // Row 0 of the sheet is expected to be Beta, the project not currently running.
        View betaRow = sheet.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Beta", text(betaRow, R.id.name));
        betaRow.findViewById(R.id.start).performClick();
        // Starting Beta closes Alpha's running session and begins Beta's.
        Thread.sleep(1000); // the timer ticks, and Beta's session ends a second after Alpha's
        idle();
        assertEquals("Beta", text(home.getWindow().getDecorView(), R.id.project_name));
        ArrayList<ModelProjectDetal> alphaSessions = db.getPerticularProjectsDetails(alpha);
        assertEquals(1, alphaSessions.size());
        // Alpha's closed session keeps its original start, not the time of the switch.
        assertEquals(tenMinutesAgo, alphaSessions.get(0).getStarttime());

        home.findViewById(R.id.stop).performClick();
        idle();
        // Stopping hides the running-project card.
        assertEquals(View.GONE, home.findViewById(R.id.start_project).getVisibility());
        ArrayList<ModelProjectDetal> betaSessions = db.getPerticularProjectsDetails(beta);
        assertEquals(1, betaSessions.size());
        long dayTotal = 0;
        // Each session adds its end minus start, so the day total is about ten minutes for Alpha
        // plus Beta's one second or so; the first row must show this sum formatted.
        for (ModelProjectDetal session : db.getPerticularProjectsDetails(alpha)) dayTotal += session.getEndtime() - session.getStarttime();
        for (ModelProjectDetal session : betaSessions) dayTotal += session.getEndtime() - session.getStarttime();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        View first = list.findViewHolderForAdapterPosition(0).itemView, second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Beta", text(first, R.id.name));
        assertEquals("Today", text(first, R.id.date));
        assertEquals(Constant.getFormatedTime(dayTotal), text(first, R.id.days_time));
        assertEquals("Alpha", text(second, R.id.name));
        // The second row is on the same day as the first, so its date header is hidden.
        assertEquals(View.GONE, second.findViewById(R.id.dateHeader).getVisibility());
    }

    @Test
    public void timelineLoadedAgainBeforeItsFirstLoadEndsListsEachRowOnce() throws Exception {
        long alpha = db.AddProjectMas("Alpha", 0, 0, 0, 1);
        long twoDaysAgo = Constant.getNewTime() - 2 * 86_400_000L;
        db.AddProjectDetail(alpha, 0, twoDaysAgo, twoDaysAgo + 600_000);
        TestScheduler io = new TestScheduler();
        // Holding io work lets a second timeline load start (from the Beta click) before the first
        // one has ended; after both run, the single past session must appear once.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        HomeActivity home = home();
        home.findViewById(R.id.projects).performClick();
        idle();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_botttom);
        sheet.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.start).performClick();
        io.triggerActions();
        idle();
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void stoppingASessionThatCrossedMidnightStoresOneEntryPerDay() throws Exception {
        long pid = db.AddProjectMas("Night", 0, 0, 0, 3);
        Calendar start = Calendar.getInstance();
        // The session starts at 22:00 yesterday and is still running now, so stopping it crosses
        // midnight.
        start.add(Calendar.DAY_OF_MONTH, -1);
        start.set(Calendar.HOUR_OF_DAY, 22);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        long from = start.getTimeInMillis();
        db.updateProjectNewAtStart(pid, 0, from, 1);
        HomeActivity home = home();
        home.findViewById(R.id.stop).performClick();
        idle();

        ArrayList<ModelProjectDetal> sessions = db.getPerticularProjectsDetails(pid);
        // The split gives one entry per day, newest first: index 1 is yesterday's part and index 0
        // is today's.
        assertEquals(2, sessions.size());
        assertEquals(from, sessions.get(1).getStarttime());
        start.set(Calendar.HOUR_OF_DAY, 23);
        start.set(Calendar.MINUTE, 59);
        start.set(Calendar.SECOND, 59);
        // Yesterday's part ends at 23:59:59.000, the last whole second of the day.
        assertEquals(start.getTimeInMillis(), sessions.get(1).getEndtime());
        // Today's part starts one second later, at 00:00:00.000 today, so no time is lost or
        // counted twice.
        assertEquals(start.getTimeInMillis() + 1000, sessions.get(0).getStarttime());
        // After the stop no project is left marked as running.
        assertTrue(db.getAllRunningProject().isEmpty());
    }

    @Test
    public void backPressedAdAlwaysEndsInBackScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] backScreens = {0};
        AdConstant.adCount = 0;
        // With the count below the limit the callback runs only after the looper is idled.
        HomeActivity.BackPressedAd(activity, () -> backScreens[0]++);
        idle();
        assertEquals(1, backScreens[0]);
        AdConstant.adCount = AdConstant.adLimit;
        // At the limit, the callback runs at once with no idle.
        HomeActivity.BackPressedAd(activity, () -> backScreens[0]++);
        assertEquals(2, backScreens[0]);
        AdConstant.adCount = 0;
        AppPreference.setIsAdfree(true);
        // With ad-free set, the callback also runs at once; each path calls it exactly once,
        // giving counts 1, 2 and 3.
        HomeActivity.BackPressedAd(activity, () -> backScreens[0]++);
        assertEquals(3, backScreens[0]);
    }
}
