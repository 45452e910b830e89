/*
 * Plain holder for one dated entry: a pid, a date string, a color, a long difference and a
 * selection flag. Every field has a setter, and every field but pid has a getter, so pid can be
 * set here but not read back through this class.
 */
package com.alvonor.timetracker.models;

public class date_model {
    long pid;
    String date;
    int color;
    long difference;
    boolean is_selected;

    public void setPid(long pid) {
        this.pid = pid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public long getDifference() {
        return difference;
    }

    public void setDifference(long difference) {
        this.difference = difference;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
