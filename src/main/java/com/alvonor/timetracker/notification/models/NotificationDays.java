/*
 * Pairs a notification id with one day number; the editor dialog saves one such row for each
 * selected day and numbers days from one.
 */
package com.alvonor.timetracker.notification.models;

public class NotificationDays {
    String notitificationId;
    int dayId;
    public NotificationDays(String notitificationId,int dayId){
        this.notitificationId=notitificationId;
        this.dayId=dayId;
    }

    public String getNotitificationId() {
        return notitificationId;
    }

    public void setNotitificationId(String notitificationId) {
        this.notitificationId = notitificationId;
    }

    public int getDayId() {
        return dayId;
    }

    public void setDayId(int dayId) {
        this.dayId = dayId;
    }
}
