/*
 * Schedules wake-up broadcasts to AlarmReceiver for the stored reminders and for two fixed
 * reminders, and clears posted notifications. setAllAlarm is the entry point. It cancels request
 * codes 201–225, then arms one alarm per row that DemoDB.getAllByEveryDay returns for the current
 * day of week, using codes from 201 upward, then arms the 6:00 and midnight reminders. A stored
 * time keeps only its hour and minute, which getTimeCalender places on today's date, so a time
 * already past today is skipped rather than moved to tomorrow. On API 31 and later, nothing is
 * scheduled unless exact alarms are allowed.
 */
package com.alvonor.timetracker.notification;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.notification.models.NotificationsData;
import com.alvonor.timetracker.notification.models.NotificationsTable;
import com.alvonor.timetracker.notification.receiver.AlarmReceiver;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AlarmUtill {

    public static String sleepTimeReceiverCode = "SleepTimeReceiverCode";
    public static int SLEEP_TIME_PENDING_INTENT_REQUEST_CODE = 307;

    /**
     * Stores a reminder with id "1" at 10:00 today and then rebuilds every alarm. Only the hour
     * and minute of the stored millis matter later, because getTimeCalender moves them onto
     * whatever day the alarms are rebuilt.
     */
    public static void setDefaultAlarm(Context context) {


        DemoDB appDb = new DemoDB(context);

        NotificationsTable table = new NotificationsTable("1", "Time to track your activities", getTimeCalender(10,0).getTimeInMillis());
        appDb.addNotification(table);

        setAllAlarm(context);
    }

    /**
     * The request code identifies the PendingIntent. Reusing a code with FLAG_UPDATE_CURRENT
     * updates the extras of the existing intent, and a new alarm on the same PendingIntent
     * replaces the earlier one. The intent always carries alarmRequestCode 101 plus the reminder
     * id, which tells the receiver which row fired.
     */
    public static void setAlarm(Context context,NotificationsData data, Calendar calendar, String id, int requestCode){

        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("alarmRequestCode",101);
        intent.putExtra("alarmId",id);

        PendingIntent pendingIntent;

        // FLAG_IMMUTABLE exists from API 23 and a mutability flag is required from API 31, so it
        // is added wherever the platform supports it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        }else{
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        }
        Log.i("setAlarm", "setAlarm: "+id);

        // Past times are dropped, not deferred. For example, a 09:30 reminder handled at 10:00
        // gets no alarm until setAllAlarm runs again on a later day.
        if  (System.currentTimeMillis() <= calendar.getTimeInMillis()) {
             Log.i("setAlarm", "setAlarm: " + data.getNotificationsTable().getName() + "///" + calendar.get(Calendar.HOUR_OF_DAY)+"//"+calendar.get(Calendar.MINUTE));

            // Below KitKat, set() is already exact. From KitKat until M, setExact keeps exact
            // timing. From M, setExactAndAllowWhileIdle also fires in Doze. From S, the call is
            // made only when canScheduleExactAlarms is true; otherwise no alarm is set.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // in Android M and more we need this method to wake up device in doze mode
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }else {
                if(alarmManager.canScheduleExactAlarms()) {
                    // in Android M and more we need this method to wake up device in doze mode
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            }
        }
    }
    /**
     * Arms a broadcast at the next midnight under request code 124, with extra alarmRequestCode
     * 124. No past-time check is needed because hour 24 always lands after now. For example, at
     * 15:20 the target becomes 00:00:00.000 of the next day.
     */
    public static void remind24(Context context) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("alarmRequestCode",124);

        PendingIntent pendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context, 124, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        }else{
            pendingIntent = PendingIntent.getBroadcast(context, 124, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        }
        // Hour 24 rolls over to midnight of the next day
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND,0);


        Log.i("setAlarm", "setAlarm: remind24" );

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // in Android M and more we need this method to wake up device in doze mode
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }else {
            if(alarmManager.canScheduleExactAlarms()) {
                // in Android M and more we need this method to wake up device in doze mode
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        }
    }
    /**
     * Uses request code 103 for the PendingIntent but sends extra alarmRequestCode 106. The target
     * is 06:00 today, so the reminder is armed only when this runs before 6 a.m.; after that the
     * check below skips it.
     */
    public static void remind6hour(Context context) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("alarmRequestCode",106);

        PendingIntent pendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context, 103, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        }else{
            pendingIntent = PendingIntent.getBroadcast(context,103, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND,0);


        Log.i("setAlarm", "setAlarm: remind6hour" );
        if  (System.currentTimeMillis() <= calendar.getTimeInMillis()) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // in Android M and more we need this method to wake up device in doze mode
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }else {
                if(alarmManager.canScheduleExactAlarms()) {
                    // in Android M and more we need this method to wake up device in doze mode
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            }
        }
    }



    /**
     * Rebuilds PendingIntents for codes 201–225 with the same receiver component. PendingIntent
     * matching ignores extras, so these match the ones setAlarm made and cancel their alarms.
     * Codes 103 and 124 are not cleared here; they are replaced when rearmed with the same code.
     */
    public static void cancelAllAlarm(Context context){
        for (int i = 201; i <= 225; i++) {
            AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, AlarmReceiver.class);

            PendingIntent pendingIntent;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            }else{
                pendingIntent = PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            }
            try {
                alarmManager.cancel(pendingIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Cancelling first matters: rows deleted since the last run would otherwise keep firing. Only
     * after that are the current rows and the two fixed reminders armed.
     */
    public static void setAllAlarm(Context context) {
        cancelAllAlarm(context);
        setAllAlarmList(context);
        remind6hour(context);
        remind24(context);
    }
    /**
     * Each alarm's request code is 201 plus the row's position in the returned list. The row order
     * therefore decides which code a reminder gets, and a later run may give the same reminder a
     * different code.
     */
    public static void setAllAlarmList(Context context) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());

        DemoDB appDb = new DemoDB(context);
        List<NotificationsData> list = appDb.getAllByEveryDay(true,cal.get(Calendar.DAY_OF_WEEK));

        for (int i = 0; i < list.size(); i++) {
            NotificationsData data = list.get(i);
            setAlarm(context,data,getTimeCalender(data.getNotificationsTable().getTime()),data.getNotificationsTable().getId(),201+i);
        }


    }

    /**
     * Reads the hour and minute of the stored instant in the default time zone and sets them on
     * today, with seconds and millis zeroed. For example, millis for 10:00 on any earlier day
     * become today 10:00:00.000.
     */
    private static Calendar getTimeCalender(long time) {
        Calendar storedTime = Calendar.getInstance();
        storedTime.setTimeInMillis(time);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, storedTime.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, storedTime.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND,0);

        Log.i("getTimeCalender", "getTimeCalender: "+calendar);
        return calendar;
    }
    /**
     * Builds today's date at the given hour and minute, with seconds and millis zeroed; the result
     * may already be in the past.
     */
    private static Calendar getTimeCalender(int hour, int minute) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND,0);

        Log.i("getTimeCalender", "getTimeCalender: "+calendar);
        return calendar;
    }
    /**
     * Removes every notification this app has posted. Scheduled alarms are left untouched, and a
     * null context does nothing.
     */
    public static void cancelAlarm(Context context) {
        if (context == null)
            return;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
    }
}
