/*
 * Re-arms every alarm through AlarmUtill.setAllAlarm after a reboot, a change of the system clock,
 * or an update of this app. After a reboot it also restarts ShiftPunchNotificationService when a
 * running project is stored.
 */
package com.alvonor.timetracker.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvonor.timetracker.helpers.ShiftPunchNotificationService;
import com.alvonor.timetracker.helpers.generalPref;
import com.alvonor.timetracker.notification.AlarmUtill;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A switch on a null string throws, so a null or empty action returns first.
        if (intent == null || intent.getAction() == null || intent.getAction().isEmpty())
            return;

        switch (intent.getAction()) {
            case Intent.ACTION_BOOT_COMPLETED:
                AlarmUtill.setAllAlarm(context);
                startService(context);
                break;

            case Intent.ACTION_TIME_CHANGED:
                AlarmUtill.setAllAlarm(context);
                break;

            case Intent.ACTION_MY_PACKAGE_REPLACED:
                AlarmUtill.setAllAlarm(context);
                break;
        }
    }

    public void startService(Context context) {
        try {
            if (generalPref.getRunningProject(context) != null) {
                context.startService(new Intent(context, ShiftPunchNotificationService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
