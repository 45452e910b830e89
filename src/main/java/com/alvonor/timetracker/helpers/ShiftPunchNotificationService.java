/*
 * Runs a foreground service that shows an ongoing notification with the running project's name,
 * its task name and the stored start time, passed through Constant.getFormatedTime. Tapping the
 * notification opens HomeActivity, and its Stop action sends a broadcast to
 * PunchNotificationListener. onCreate schedules a repeating one-minute alarm that restarts this
 * service, onStartCommand builds the notification and promotes the service to foreground, and each
 * build posts a rebuild one second later for as long as the service is listed as running. The
 * project and start time are read from generalPref, so they must be saved before the service
 * starts; onDestroy cancels the alarm.
 */
package com.alvonor.timetracker.helpers;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.alvonor.timetracker.MyApplication;
import com.alvonor.timetracker.R;
import com.alvonor.timetracker.views.HomeActivity;

import java.util.Calendar;

public class ShiftPunchNotificationService extends Service {

    NotificationManager notificationManager;
    public static final String NOTIFICATION_CHANNEL_ID = "com.alvonor.timetracker";
    public static final String NOTIFICATION_CHANNEL_NAME = "TimeTracking";
    public static final int notificationId = 2305;
    int notificationCount = 0;
    boolean isStop;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d("PunchNotification", "onCreate");

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        setAlarmService(this);
    }


    /**
     * Each alarm firing calls startService on this class, which reaches onStartCommand again. For
     * example, starting at 10:00:00 gives firings at 10:01:00, 10:02:00 and so on, and RTC_WAKEUP
     * wakes the device for each one. stopAlarmService must build an equal intent with request code
     * 0 so its cancel matches this alarm.
     */
    public void setAlarmService(Context context) {

        Intent i = new Intent(context, ShiftPunchNotificationService.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getService(context, 0, i, 0);
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        calendar.add(Calendar.SECOND, 60); // interval of 1 mins added to get re occurring alarm
        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 60 * 1000, pendingIntent);
    }


    /**
     * Builds the notification and, as a side effect, schedules its own next rebuild. If any step
     * throws, for example because no project is stored and getRunningProject returns null, the
     * trace is printed and null is returned.
     */
    private Notification setNotification(Context context) {
        try {
            // The counter only feeds the log line and shows how many rebuilds have run.
            notificationCount++;
            Log.d("TAG", "setNotification: " + notificationCount);
            Intent intent = new Intent(this, HomeActivity.class);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            // Adding the parent stack means Back from HomeActivity follows its declared parent
            // chain instead of leaving the app.
            stackBuilder.addNextIntentWithParentStack(intent);

            PendingIntent pendingIntentClickNotifications;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // FLAG_IMMUTABLE only exists from API 23, which is why the version check is here.
                // FLAG_UPDATE_CURRENT keeps a single PendingIntent for request code 0 and updates
                // its extras on each rebuild.
                pendingIntentClickNotifications = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntentClickNotifications = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            }
            Intent intentClock = new Intent(context, PunchNotificationListener.class);
            intentClock.setAction("punchOut");
            Intent intentStop = new Intent(context, PunchNotificationListener.class);
            intentStop.setAction("Stop");
            PendingIntent pendingIntentForStop;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntentForStop = PendingIntent.getBroadcast(context, 0, intentStop, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntentForStop = PendingIntent.getBroadcast(context, 0, intentStop, PendingIntent.FLAG_UPDATE_CURRENT);

            }


            // The channel is recreated on every rebuild. Calling this again with the same id does
            // not add a duplicate channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                // Configure the notification channel.
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(false);
                // With no sound, the once-per-second updates stay silent.
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }

            long time = Calendar.getInstance().getTimeInMillis();

            long startTime = generalPref.getStartingTime();

            // Refresh the notification every second while the service is running
            Handler handler = new Handler();
            // Each build posts one delayed call, and that call runs setNotification again, so the
            // updates form a one-second chain. The chain ends at the first tick where
            // isMyServiceRunning returns false.
            handler.postDelayed(new Runnable() {
                public void run() {
                    boolean isServiceRunning = isMyServiceRunning(context, ShiftPunchNotificationService.class);
                    if (isServiceRunning) {
                        notificationManager.notify(notificationId, setNotification(MyApplication.getAppContext()));
                    }
                }
            }, 1000);
            // setOngoing stops the user from swiping the notification away. setOnlyAlertOnce
            // prevents reposts under the same notificationId from alerting again, and
            // setShowWhen(false) hides the timestamp.
            return new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(generalPref.getRunningProject(context).getProjectname() + " : " + Constant.getFormatedTime(startTime))
                    .setContentText(generalPref.getRunningProject(context).getTaskname())
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .setOngoing(true)
                    .setShowWhen(false)
                    .setOnlyAlertOnce(true)
                    // Set the intent that will fire when the user taps the notification
                    .setContentIntent(pendingIntentClickNotifications)
                    .addAction(0, "Stop", pendingIntentForStop)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Compares each running service's class name with the given class and returns true on the
     * first match. On recent Android releases getRunningServices reports only the caller's own
     * services, which is enough here.
     */
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A sticky restart delivers a null intent, which is treated as isStop false.
        isStop = intent != null && intent.getBooleanExtra("isStop", false);
        // From Android Q the service type has to be declared, and this call passes the data-sync
        // type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(notificationId, setNotification(MyApplication.getAppContext()), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(notificationId, setNotification(MyApplication.getAppContext()));
        }
        // START_STICKY makes the system recreate the service after it is killed, and the new call
        // arrives with a null intent.
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        stopAlarmService(MyApplication.getAppContext());
        super.onDestroy();

    }

    /**
     * Rebuilds a PendingIntent equal to the one in setAlarmService. Cancel matches on the intent's
     * class, action and data plus the request code, not on the flags.
     */
    private void stopAlarmService(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, ShiftPunchNotificationService.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getService(context, 0, i, 0);
        }
        alarmManager.cancel(pendingIntent);
    }


}
