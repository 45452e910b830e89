/*
 * Robolectric tests for the app settings screen and for reminders. The settings test clicks the
 * 24-hour switch, the first-day sheet and the format spinner, then reopens the screen to check
 * what was stored. The reminder tests add, edit and delete reminders through
 * NotificationActivity's form, or seed them through DemoDB with storeReminder. They then read the
 * alarms from the shadow AlarmManager with alarms(). setUp moves the default time zone so that it
 * is 08:xx everywhere, so today at 20:00 is always in the future. It also forces io work to run
 * inline, and tearDown undoes both.
 */
package com.alvonor.timetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.databinding.NotificationDialogBinding;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.AppPreference;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.helpers.ShiftPunchNotificationService;
import com.alvonor.timetracker.helpers.generalPref;
import com.alvonor.timetracker.models.ModelProjectDetal;
import com.alvonor.timetracker.notification.AlarmUtill;
import com.alvonor.timetracker.notification.NotificationActivity;
import com.alvonor.timetracker.notification.NotificationConstants;
import com.alvonor.timetracker.notification.models.NotificationDays;
import com.alvonor.timetracker.notification.models.NotificationsData;
import com.alvonor.timetracker.notification.models.NotificationsTable;
import com.alvonor.timetracker.views.AppSettingActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SettingsRemindersTest {
    /**
     * Milliseconds in one hour, used both for the zone offset and for the current UTC hour.
     */
    private static final long HOUR = 3600_000L;
    /**
     * Read when the test object is built, before setUp changes the default zone, so tearDown can
     * put the machine's zone back.
     */
    private final TimeZone realZone = TimeZone.getDefault();
    private Application app;
    /**
     * Calendar day-of-week id in the shifted zone, from 1 for Sunday to 7 for Saturday; reminder
     * day ids and the ondays rows use the same numbering.
     */
    private int today;

    @Before
    public void setUp() {
        // A zone where it is now 08:xx, so a 20:00 reminder always lies ahead today.
        long utcHour = System.currentTimeMillis() / HOUR % 24;
        // The offset is the number of hours to add to UTC to land on 8. For example, UTC hour 23
        // gives floorMod(-15, 24) = 9, and 23 + 9 = 32 ≡ 8. UTC hour 19 gives 13, which is folded
        // to -11 below, so offsets stay within -11..+12.
        long offset = Math.floorMod(8 - utcHour, 24L);
        TimeZone.setDefault(new SimpleTimeZone((int) ((offset > 12 ? offset - 24 : offset) * HOUR), "T"));
        // The shared formatter keeps its own zone, so it must follow the new default or stored
        // 20:00 times would be parsed and shown in the old zone.
        NotificationConstants.SIMPLE_TIME_FORMAT.setTimeZone(TimeZone.getDefault());
        // Taken after the zone change so it names the day as the shifted zone sees it.
        today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Makes every io-scheduled Rx job run on the calling thread, so database loads finish
        // before the next line; single tests swap in a TestScheduler instead.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Exact alarms are allowed by default; the permission test turns this off for itself.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(realZone);
        NotificationConstants.SIMPLE_TIME_FORMAT.setTimeZone(realZone);
        // Drops the io scheduler override so later test classes get the normal schedulers.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Runs every task already queued on the main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Climbs from any view inside a data-bound layout up to the view whose tag holds the binding,
     * and casts it unchecked to the binding type the caller expects.
     */
    private static <T extends ViewDataBinding> T bindingOf(View v) {
        while (!(v.getTag() instanceof ViewDataBinding)) v = (View) v.getParent();
        return (T) v.getTag();
    }

    /**
     * Today at hour:00:00.000 in the shifted default zone; todayAt(20) is the time every reminder
     * in these tests uses.
     */
    private static Calendar todayAt(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Alarms scheduled for AlarmReceiver with the given request code extra (and alarmId, if given). */
    private List<ShadowAlarmManager.ScheduledAlarm> alarms(int code, String id) {
        List<ShadowAlarmManager.ScheduledAlarm> found = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent i = shadowOf(a.operation).getSavedIntent();
            // A missing request-code extra reads as 0, so it never matches 101 or 124; a null id
            // accepts any alarmId.
            if (i.getIntExtra("alarmRequestCode", 0) == code && (id == null || id.equals(i.getStringExtra("alarmId")))) found.add(a);
        }
        return found;
    }

    /**
     * Writes a reminder straight into DemoDB, using the name as both id and name, at today 20:00.
     * Passing no days makes it an every-day reminder; otherwise one NotificationDays row is added
     * per day id. It returns the id.
     */
    private String storeReminder(String name, int... days) {
        DemoDB db = new DemoDB(app);
        NotificationsTable t = new NotificationsTable(name, name, todayAt(20).getTimeInMillis());
        t.setEveryDay(days.length == 0);
        db.addNotification(t);
        for (int d : days) db.addNotificationDays(new NotificationDays(name, d));
        db.close();
        return name;
    }

    /** Lays the list out and returns the given row: name, then llTime (time, "Every day", Sun..Sat). */
    private static ViewGroup row(RecyclerView list, int position) {
        // Scrolling brings the row into the adapter's bound range and idling lays it out; without
        // both, findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        idle();
        return (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void settingsAreStoredShownOnReopenAndTheChosenFormatIsUsed() {
        // The first activity instance changes each setting, then is destroyed; a second instance
        // must show the same values read back from storage.
        ActivityController<AppSettingActivity> first = Robolectric.buildActivity(AppSettingActivity.class).setup();
        AppSettingActivity a = first.get();
        ImageView hours = a.findViewById(R.id.imgchkhours);
        Spinner format = a.findViewById(R.id.spinnerTimeFormat);
        // A fresh install starts with the 24-hour switch off and Monday as the first day of the
        // week.
        assertEquals(R.drawable.switch_off, shadowOf(hours.getDrawable()).getCreatedFromResId());
        assertEquals("Monday", ((TextView) a.findViewById(R.id.txtDay)).getText().toString());

        // Turning the switch on also moves the format spinner to position 1, the 24-hour entry.
        hours.performClick();
        idle();
        assertTrue(AppPreference.Is24HourFormat(app));
        assertEquals(R.drawable.switch_on, shadowOf(hours.getDrawable()).getCreatedFromResId());
        assertEquals(1, format.getSelectedItemPosition());

        a.findViewById(R.id.llDayOfWeek).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.txtSaturday).performClick();
        idle();
        // Choosing a day closes the bottom sheet right away and updates both the stored preference
        // and the label.
        assertFalse(sheet.isShowing());
        assertEquals("Saturday", AppPreference.getFirstDayOfWeek(app));
        assertEquals("Saturday", ((TextView) a.findViewById(R.id.txtDay)).getText().toString());

        // The spinner's 12-hour choice is the format the app then uses, and the switch follows it.
        format.setSelection(0);
        idle();
        assertEquals("hh:mm a", AppPreference.getTimeFormat(app));
        assertFalse(AppPreference.Is24HourFormat(app));
        assertEquals(R.drawable.switch_off, shadowOf(hours.getDrawable()).getCreatedFromResId());
        // 20:00 today comes out as "08:00 PM" in the 12-hour pattern and as "20:00" after
        // switching back.
        assertEquals("08:00 PM", Constant.getTimeFormatted(app, todayAt(20).getTimeInMillis()));
        format.setSelection(1);
        idle();
        assertEquals("20:00", Constant.getTimeFormatted(app, todayAt(20).getTimeInMillis()));
        first.pause().stop().destroy();

        // A new instance has no state carried over in memory, so what it shows comes only from the
        // stored preferences.
        AppSettingActivity b = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        idle();
        assertEquals(1, ((Spinner) b.findViewById(R.id.spinnerTimeFormat)).getSelectedItemPosition());
        assertEquals(R.drawable.switch_on, shadowOf(((ImageView) b.findViewById(R.id.imgchkhours)).getDrawable()).getCreatedFromResId());
        assertEquals("Saturday", ((TextView) b.findViewById(R.id.txtDay)).getText().toString());
        b.findViewById(R.id.addReminder).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reminderAddedForCertainDaysIsListedWithThemAndAlarmedToday() {
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.defaultMsg).getVisibility());

        a.findViewById(R.id.fabAdd).performClick();
        idle();
        Dialog form = ShadowDialog.getLatestDialog();
        // The dialog's content view is not the binding root, so the binding is found by climbing
        // from its header.
        NotificationDialogBinding d = bindingOf(form.findViewById(R.id.headerText));
        d.name.setText("Standup");
        d.time.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 20:00 in the picker; the positive button hands it to the form.
        picker.updateTime(20, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.certainDay.performClick();
        d.save.performClick();
        // With "certain days" chosen and no day ticked, saving is refused and the form stays open.
        assertTrue(form.isShowing()); // no day chosen yet
        // Tomorrow's day id wraps around the week: Saturday 7 becomes 1 (Sunday), Tuesday 3
        // becomes 4.
        int other = today % 7 + 1; // tomorrow's day id
        // Row index is the day id minus 1, and its first child is the US three-letter weekday, so
        // today's row must read like "Tue" for today's date.
        assertEquals(new SimpleDateFormat("EEE", Locale.US).format(new Date()), text(row(d.ondays, today - 1).getChildAt(0)));
        row(d.ondays, today - 1).performClick();
        row(d.ondays, other - 1).performClick();
        d.save.performClick();
        idle();

        List<NotificationsData> stored = new DemoDB(app).getAll();
        assertEquals(1, stored.size());
        String id = stored.get(0).getNotificationsTable().getId();
        assertEquals("Standup", stored.get(0).getNotificationsTable().getName());
        assertFalse(stored.get(0).getNotificationsTable().isEveryDay());
        assertEquals(2, new DemoDB(app).getAllDayByNotificationId(id).size());
        assertEquals(View.GONE, a.findViewById(R.id.defaultMsg).getVisibility());
        ViewGroup r = row(a.findViewById(R.id.recyclerViewList), 0);
        ViewGroup time = r.findViewById(R.id.llTime);
        // List row layout: child 0 of the row is the name; inside llTime, child 0 is the time,
        // child 1 is "Every day", and children 2..8 are Sunday..Saturday.
        assertEquals("Standup", text(r.getChildAt(0)));
        assertEquals("08:00 PM", text(time.getChildAt(0)));
        assertEquals(View.GONE, time.getChildAt(1).getVisibility());
        for (int day = 1; day <= 7; day++) {
            // day + 1 turns a day id into its llTime child, e.g. Sunday 1 is child 2; only the two
            // chosen days are shown.
            assertEquals(day == today || day == other ? View.VISIBLE : View.GONE, time.getChildAt(day + 1).getVisibility());
        }
        // Request code 101 marks reminder alarms. Today is one of the chosen days and it is 08:xx,
        // so exactly one alarm must be set, for 20:00 today.
        List<ShadowAlarmManager.ScheduledAlarm> set = alarms(101, id);
        assertEquals(1, set.size());
        assertEquals(todayAt(20).getTimeInMillis(), set.get(0).triggerAtTime);
    }

    @Test
    public void remindersLoadedAfterTheListIsShownAreListed() {
        storeReminder("Gym", today);
        // The TestScheduler holds the activity's io load until triggerActions, so the rows arrive
        // only after the empty list has been shown and laid out.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        idle();
        io.triggerActions();
        assertEquals("Gym", text(row(a.findViewById(R.id.recyclerViewList), 0).getChildAt(0)));
    }

    @Test
    public void editingAndDeletingAReminderRescheduleTheAlarms() {
        // Same wrap-around as above: the reminder starts on tomorrow only, so no alarm falls on
        // today.
        int tomorrow = today % 7 + 1;
        String id = storeReminder("Gym", tomorrow);
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerViewList);
        AlarmUtill.setAllAlarm(a);
        assertTrue(alarms(101, id).isEmpty()); // not one of its days

        row(list, 0).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        NotificationDialogBinding d = bindingOf(form.findViewById(R.id.headerText));
        assertEquals(View.VISIBLE, d.delete.getVisibility());
        d.name.setText("Gym at eight");
        // Ticking today adds a second day id, so the saved reminder now covers today and must gain
        // a 20:00 alarm.
        row(d.ondays, today - 1).performClick();
        d.save.performClick();
        idle();
        assertFalse(form.isShowing());
        assertEquals("Gym at eight", new DemoDB(app).getAll().get(0).getNotificationsTable().getName());
        // Editing keeps the same id, so both day rows hang off the original reminder.
        assertEquals(2, new DemoDB(app).getAllDayByNotificationId(id).size());
        assertEquals("Gym at eight", text(row(list, 0).getChildAt(0)));
        assertEquals(1, alarms(101, id).size());

        row(list, 0).performClick();
        // Delete asks for confirmation; only "yes" removes the reminder, its day rows and its
        // alarm.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        idle();
        assertTrue(new DemoDB(app).getAll().isEmpty());
        assertTrue(new DemoDB(app).getAllDayByNotificationId(id).isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.defaultMsg).getVisibility());
        assertTrue(alarms(101, id).isEmpty());
    }

    @Test
    public void withoutExactAlarmsThePermissionDialogComesFirst() {
        // With exact alarms denied, the add button first shows a permission dialog instead of the
        // form.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        a.findViewById(R.id.fabAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        Intent asked = shadowOf(a).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", asked.getAction());
        // "done" opens the system page for this permission, aimed at this app's package by a
        // package: URI.
        assertEquals("package:" + a.getPackageName(), asked.getDataString());

        a.findViewById(R.id.fabAdd).performClick();
        // Dismissing the permission dialog with "cross" still goes on to the add form, which holds
        // the radio group.
        ShadowDialog.getLatestDialog().findViewById(R.id.cross).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup)); // the add form
    }

    @Test
    public void alarmCode101PostsTheReminderByNameOnItsOwnLoudChannel() {
        // The tracking service's silent channel exists first.
        generalPref.setRunningProject(app, new ModelProjectDetal("Work", 1, System.currentTimeMillis(), 0, 1, 0));
        // Starting the tracking service with a running project creates its notification channel
        // before the reminder fires, so the two channels exist side by side.
        Robolectric.buildService(ShiftPunchNotificationService.class).create().startCommand(0, 1);
        // An every-day reminder always has an alarm today at 20:00, so alarms(101, id) is not
        // empty.
        String id = storeReminder("Water the plants");
        AlarmUtill.setAllAlarm(app);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms(101, id).get(0);
        shadowOf(app.getSystemService(AlarmManager.class)).fireAlarm(alarm);
        idle();

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The reminder is looked up as the notification posted under id 0 with no tag.
        Notification posted = shadowOf(nm).getNotification(0);
        assertEquals("Water the plants", posted.extras.getString(Notification.EXTRA_TEXT));
        // The reminder's channel is high importance, while the service's channel stays at default
        // importance, so the two channels are separate.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel(posted.getChannelId()).getImportance());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT,
                nm.getNotificationChannel(ShiftPunchNotificationService.NOTIFICATION_CHANNEL_ID).getImportance());
    }

    @Test
    public void bootTimeChangeAndUpdateReArmTheStoredReminders() {
        String id = storeReminder("Plan the day");
        // Each of the three system broadcasts must re-arm the reminders on its own; the action
        // string is passed as the assertion message so a failure names it.
        for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_MY_PACKAGE_REPLACED}) {
            AlarmUtill.cancelAllAlarm(app);
            assertTrue(alarms(101, id).isEmpty());
            // setPackage makes the broadcast explicit to this app, so the manifest receiver gets
            // it.
            app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
            idle();
            assertEquals(action, todayAt(20).getTimeInMillis(), alarms(101, id).get(0).triggerAtTime);
            // Code 124 matches an alarm whatever its alarmId; exactly one must exist after each
            // broadcast.
            assertEquals(action, 1, alarms(124, null).size()); // the midnight re-arming
        }
    }
}
