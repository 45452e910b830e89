/*
 * Wraps a NotificationsTable together with a comma-separated string of day numbers, such as "1,3",
 * for data binding and for passing between components as a Parcelable. The parcel carries the
 * table first and the days string second, and the parcel constructor reads them back in that
 * order.
 */
package com.alvonor.timetracker.notification.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.BaseObservable;

public class NotificationsData extends BaseObservable implements Parcelable {

    private NotificationsTable notificationsTable = new NotificationsTable();
    private String days = "";

    public NotificationsData(){

    }


    protected NotificationsData(Parcel in) {
        notificationsTable = in.readParcelable(NotificationsTable.class.getClassLoader());
        days = in.readString();
    }

    public static final Creator<NotificationsData> CREATOR = new Creator<NotificationsData>() {
        @Override
        public NotificationsData createFromParcel(Parcel in) {
            return new NotificationsData(in);
        }

        @Override
        public NotificationsData[] newArray(int size) {
            return new NotificationsData[size];
        }
    };

    /**
     * Creates an empty table when the field is null, so callers can chain on the result without a
     * null check.
     */
    public NotificationsTable getNotificationsTable() {
        if (notificationsTable == null) {
            notificationsTable = new NotificationsTable();
        }
        return notificationsTable;
    }

    public void setNotificationsTable(NotificationsTable notificationsTable) {
        this.notificationsTable = notificationsTable;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * A plain substring test on days picks the visibility: with days "1,3", the argument "3" gives
     * VISIBLE and "2" gives GONE.
     */
    public int isOnTheList(String position) {
        if (days.contains(position)) {
            return View.VISIBLE;
        }
        return View.GONE;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(notificationsTable, flags);
        dest.writeString(days);
    }
}
