/*
 * Receives broadcast actions. On "Stop" it stops ShiftPunchNotificationService and, when a running
 * project is stored, saves the span from that project's start time to now as project detail
 * records split per calendar day, then clears the running project; "LOST" is broadcast whether or
 * not a project was running. "punchOut" is accepted but does nothing. getRange uses the db field
 * created in the "Stop" branch and reads the running project on every insert, so it must run after
 * db is set and before the running project is cleared.
 */
package com.alvonor.timetracker.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alvonor.timetracker.db.DemoDB;

import java.util.Calendar;

public class PunchNotificationListener extends BroadcastReceiver {
    DemoDB db;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A null action makes the String switch throw NullPointerException; other unknown actions
        // are ignored.
        switch (action) {
            case "punchOut":

                break;

            case "Stop":
                db = new DemoDB(context);
                Log.e("onReceiveBr", "Stop");
                context.stopService(new Intent(context, ShiftPunchNotificationService.class));
                if (generalPref.getRunningProject(context) != null) {
                    // The end time comes from Constant.getNewTime, so it has no millisecond part.
                    getRange(context, generalPref.getRunningProject(context).getStarttime(), Constant.getNewTime());
                    generalPref.setRunningProject(context, null);
                }
                context.sendBroadcast(new Intent("LOST"));


                break;
        }
    }

    /**
     * Stores the span from startTime to endTime as one record per calendar day in the default zone.
     */
    public void getRange(Context context, long startTime, long endTime) {
        Calendar calendarSt = Calendar.getInstance();
        calendarSt.setTimeInMillis(startTime);


        calendarSt.set(Calendar.HOUR_OF_DAY, 0);
        calendarSt.set(Calendar.SECOND, 0);
        calendarSt.set(Calendar.MINUTE, 0);
        calendarSt.set(Calendar.MILLISECOND, 0);


        Calendar calendarEn = Calendar.getInstance();
        calendarEn.setTimeInMillis(endTime);
        calendarEn.set(Calendar.HOUR_OF_DAY, 0);
        calendarEn.set(Calendar.SECOND, 0);
        calendarEn.set(Calendar.MINUTE, 0);
        calendarEn.set(Calendar.MILLISECOND, 0);


        // Both ends are cut to local midnight, so equal values mean start and end fall on one
        // calendar day, and a single record from startTime to endTime is stored.
        if (calendarSt.getTimeInMillis() == calendarEn.getTimeInMillis()) {

            long rowId = db.AddProjectDetail(generalPref.getRunningProject(context).getPid(), generalPref.getRunningProject(context).getTid(),
                    startTime, endTime);
            if (rowId > 0) {
                db.updateProjectIsRunning(generalPref.getRunningProject(context).getPid(), 0);
            }
        } else {

            // Example: start at 22:00 on one day and end at 01:30 the next. The first pass stores
            // 22:00 to 23:59:59 of day one, the second stores 00:00 to 01:30 of day two, and the
            // third start, the following midnight, is past endTime, so the loop stops.
            Calendar calendarDayEnd = Calendar.getInstance();
            Calendar calendarStart = Calendar.getInstance();
            calendarStart.setTimeInMillis(startTime);

            Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.setTimeInMillis(endTime);


            // one record per day: the first starts at the real start time, later ones at midnight
            while (calendarStart.getTimeInMillis() <= calendarEnd.getTimeInMillis()) {
                calendarDayEnd.setTimeInMillis(calendarStart.getTimeInMillis());

                // MILLISECOND is not set here, so day-end values keep the millisecond part of
                // calendarStart: the first record's end carries the start's milliseconds, and
                // later ones have 0.
                calendarDayEnd.set(Calendar.HOUR_OF_DAY, 23);
                calendarDayEnd.set(Calendar.MINUTE, 59);
                calendarDayEnd.set(Calendar.SECOND, 59);
                if (calendarDayEnd.getTimeInMillis() <= calendarEnd.getTimeInMillis()) {

                    long rowId = db.AddProjectDetail(generalPref.getRunningProject(context).getPid(), generalPref.getRunningProject(context).getTid(),
                            calendarStart.getTimeInMillis(), calendarDayEnd.getTimeInMillis());
                    if (rowId > 0) {
                        db.updateProjectIsRunning(generalPref.getRunningProject(context).getPid(), 0);
                    }
                } else {

                    // Last day, cut at endTime. If endTime is exactly midnight, this pass stores a
                    // record whose start and end are equal.
                    long rowId = db.AddProjectDetail(generalPref.getRunningProject(context).getPid(), generalPref.getRunningProject(context).getTid(),
                            calendarStart.getTimeInMillis(), calendarEnd.getTimeInMillis());

                    if (rowId > 0) {
                        db.updateProjectIsRunning(generalPref.getRunningProject(context).getPid(), 0);
                    }
                }
                // Moves to the next local midnight. The loop ends once that passes endTime.
                calendarStart.add(Calendar.DAY_OF_MONTH, 1);
                calendarStart.set(Calendar.HOUR_OF_DAY, 0);
                calendarStart.set(Calendar.SECOND, 0);
                calendarStart.set(Calendar.MINUTE, 0);
                calendarStart.set(Calendar.MILLISECOND, 0);

            }
        }
    }

}
