/*
 * Holds one notification's id, name, time in milliseconds and every-day flag as an observable,
 * parcelable model. Time and the flag are @Bindable, and their setters call notifyChange, which
 * refreshes every binding on the object; the id and name setters send no change event. Fields go
 * into the parcel in the order id, name, time, everyDay, with the flag stored as one byte, and the
 * parcel constructor reads them back in the same order.
 */
package com.alvonor.timetracker.notification.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class NotificationsTable extends BaseObservable implements Parcelable {

    private String id = "";
    private String name = "";
    /**
     * New tables start with the current clock time, an empty id and name, and every-day turned on;
     * the three-argument constructor keeps that flag's default.
     */
    private long time = System.currentTimeMillis();
    private boolean everyDay = true;

    protected NotificationsTable(Parcel in) {
        id = in.readString();
        name = in.readString();
        time = in.readLong();
        everyDay = in.readByte() != 0;
    }

    public static final Creator<NotificationsTable> CREATOR = new Creator<NotificationsTable>() {
        @Override
        public NotificationsTable createFromParcel(Parcel in) {
            return new NotificationsTable(in);
        }

        @Override
        public NotificationsTable[] newArray(int size) {
            return new NotificationsTable[size];
        }
    };

    public NotificationsTable(){
        time = System.currentTimeMillis();
    }

    public NotificationsTable(String id, String name, long time) {
        this.id = id;
        this.name = name;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String title) {
        this.name = title;
    }

    @Bindable
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
        notifyChange();
    }

    @Bindable
    public boolean isEveryDay() {
        return everyDay;
    }

    public void setEveryDay(boolean everyDay) {
        this.everyDay = everyDay;
        notifyChange();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeByte((byte) (everyDay ? 1 : 0));
    }
}
