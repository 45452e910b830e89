/*
 * Reacts to alarm broadcasts by branching on the integer extra alarmRequestCode. Code 101 looks up
 * the stored notification record named by the alarmId extra in DemoDB and posts a reminder through
 * setNotification. Code 106 calls AlarmUtill.remind24, and code 124 calls AlarmUtill.remind6hour
 * and then AlarmUtill.setAllAlarmList. Tapping the posted reminder opens SplashScreen.
 */
package com.alvonor.timetracker.notification.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.notification.AlarmUtill;
import com.alvonor.timetracker.notification.models.NotificationsData;
import com.alvonor.timetracker.views.SplashScreen;

public class AlarmReceiver extends BroadcastReceiver {
    public static final String NOTIFICATION_CHANNEL_ID = "com.alvonor.timetracker.reminder";
    DemoDB db;
    /**
     * notif_code is never changed here, so every reminder is posted under notification id 0 and
     * carries taskid 0. A new reminder therefore replaces one that is still showing.
     */
    int code = 0, notif_code = 0;
    Notification.Builder mNotifyBuilder;
    String notifyMsg = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        db = new DemoDB(context);
        // A missing extra reads as 0, which matches no branch below, so such a broadcast does
        // nothing beyond creating the database helper.
        code = intent.getIntExtra("alarmRequestCode", 0);
        Log.i("onReceive", "onReceive: " + code);
        if (code == 101) {
            String alarmId = intent.getStringExtra("alarmId");
            NotificationsData notificationsData = db.getNotificationData(alarmId);
            Log.i("onReceive", "onReceive:alarmId  " + notificationsData.getNotificationsTable().getName());
            setNotification(context, notificationsData);
        } else if (code == 106) {
            AlarmUtill.remind24(context);
        } else if (code == 124) {
            AlarmUtill.remind6hour(context);
            AlarmUtill.setAllAlarmList(context);
        }
    }

    private void setNotification(Context context, NotificationsData data) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, SplashScreen.class);

        // A null record gives empty body text rather than a call on null.
        notifyMsg = data != null ? data.getNotificationsTable().getName() : "";
        notificationIntent.putExtra("taskid", notif_code);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is added only from API 23, where the constant exists. With request code 0
        // and FLAG_UPDATE_CURRENT, all reminders share one PendingIntent, and each new reminder
        // overwrites its extras.
        PendingIntent contentIntent =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) :
                        PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // From API 26 a notification needs a channel. The builder below is bound to it by id and
        // takes its importance from it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Its own id, apart from the tracking service's silent channel. Recreating an existing
            // channel keeps the importance the user already has.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "DailyNotification", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(notificationChannel);

            mNotifyBuilder = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.notification)
                    .setContentTitle("Its reminder for your activity")
                    .setContentText(notifyMsg)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.ic_launcher));
        } else {
            // Before API 26, priority and vibration are set on the notification itself. This
            // branch shows the app name as the title and a fixed text, so notifyMsg is not shown.
            mNotifyBuilder = new Notification.Builder(context)
                    .setSmallIcon(R.drawable.notification)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText("Its reminder for your activity")
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.ic_launcher));
        }
        mNotificationManager.notify(notif_code, mNotifyBuilder.build());
    }
}
