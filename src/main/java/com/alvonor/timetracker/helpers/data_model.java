/*
 * Plain holder pairing a date string with a float value, with a getter and setter for each.
 */
package com.alvonor.timetracker.helpers;

public class data_model {
    String date;
    float value;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
