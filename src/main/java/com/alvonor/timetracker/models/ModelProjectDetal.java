/*
 * Holds one project or task time record: ids, start and end times, names, running and done flags,
 * a color, and aggregate task counts and percentage. It implements Parcelable so it can travel in
 * intents and bundles, and generalPref also stores it as Gson JSON, so the field names become the
 * saved JSON keys. Each constructor fills only a subset of the fields, and the rest stay at 0,
 * null or false. The Parcel constructor and writeToParcel must stay in step, field by field and
 * type by type.
 */
package com.alvonor.timetracker.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelProjectDetal implements  Parcelable{
    long id;
/**
 * Android reads this static CREATOR when unparceling. createFromParcel delegates to the Parcel
 * constructor, and newArray allocates a typed array of the requested size.
 */
public static final Creator<ModelProjectDetal> CREATOR = new Creator<ModelProjectDetal>() {
    @Override
    public ModelProjectDetal createFromParcel(Parcel in) {
        return new ModelProjectDetal(in);
    }

    @Override
    public ModelProjectDetal[] newArray(int size) {
        return new ModelProjectDetal[size];
    }
};
    long pid;

    /**
     * Sets the name, ids, start time, running flag and color. taskname stays null and endtime
     * stays 0.
     */
    public ModelProjectDetal(String projectname,long pid,long starttime,long tid,int is_running,int color)
    {
        this.projectname=projectname;
        this.starttime=starttime;
        this.pid=pid;
        this.tid=tid;
        this.is_running=is_running;
        this.color=color;
    }

    int color;
    int total_task;
    int total_open;
    int total_completed;

    public int getTotal_completed() {
        return total_completed;
    }

    public void setTotal_completed(int total_completed) {
        this.total_completed = total_completed;
    }

    double total_percentage;
    public double getTotal_percentage() {
        return total_percentage;
    }

    public void setTotal_percentage(double total_percentage) {
        this.total_percentage = total_percentage;
    }

    boolean is_selected;

    public int getTotal_task() {
        return total_task;
    }

    public void setTotal_task(int total_task) {
        this.total_task = total_task;
    }

    public int getTotal_open() {
        return total_open;
    }

    public void setTotal_open(int total_open) {
        this.total_open = total_open;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }



    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    int is_done;
    public int getIs_running() {
        return is_running;
    }

    public void setIs_running(int is_running) {
        this.is_running = is_running;
    }

    int is_running;

    public int getIs_done() {
        return is_done;
    }

    public void setIs_done(int is_done) {
        this.is_done = is_done;
    }

    long tid;
    /**
     * Both times start at 0 and keep that value until they are set.
     */
    long starttime=0,endtime=0;
String projectname;

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    long totalDuration=0;

    public String getTaskname() {
        return taskname;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    String taskname;

    public long getDefference() {
        return defference;
    }

    public void setDefference(long defference) {
        this.defference = defference;
    }

    long defference;





    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    /**
     * Gson uses this no-argument constructor when it rebuilds a saved project, so field
     * initializers such as starttime=0 still run before the JSON values are applied.
     */
    public ModelProjectDetal() {
    }

    /**
     * Sets endtime to 0 explicitly and leaves color and the count fields at 0.
     */
    public ModelProjectDetal(long pid,long tid,String projectname, long starttime, String taskname,  int is_running) {
        this.pid=pid;
        this.tid=tid;
        this.starttime = starttime;
        this.endtime = 0;
        this.projectname=projectname;
        this.taskname=taskname;
        this.is_running=is_running;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: id, pid, tid, is_done,
     * starttime, endtime, projectname, defference, taskname, is_running, color, total_task,
     * total_open, total_percentage, is_selected, totalDuration, total_completed. Reordering or
     * skipping one field shifts every later field.
     */
    protected ModelProjectDetal(Parcel in) {
        id = in.readLong();
        pid = in.readLong();
        tid = in.readLong();
        is_done = in.readInt();
        starttime = in.readLong();
        endtime = in.readLong();
        projectname = in.readString();
        defference = in.readLong();
        taskname = in.readString();
        is_running = in.readInt();
        color=in.readInt();
        total_task=in.readInt();
        total_open=in.readInt();
        total_percentage=in.readDouble();
        // The boolean travels as a byte, and any nonzero byte reads as true.
        is_selected=in.readByte() != 0;
        totalDuration=in.readLong();
        total_completed=in.readInt();
    }



    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeLong(pid);
        parcel.writeLong(tid);
        parcel.writeInt(is_done);
        parcel.writeLong(starttime);
        parcel.writeLong(endtime);
        parcel.writeString(projectname);
        parcel.writeLong(defference);
        parcel.writeString(taskname);
        parcel.writeInt(is_running);
        parcel.writeInt(color);
        parcel.writeInt(total_task);
        parcel.writeInt(total_open);
        parcel.writeDouble(total_percentage);
        // true is written as 1 and false as 0, which matches the nonzero check on read.
        parcel.writeByte((byte) (is_selected ? 1 : 0));
        parcel.writeLong(totalDuration);
        parcel.writeInt(total_completed);

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}
