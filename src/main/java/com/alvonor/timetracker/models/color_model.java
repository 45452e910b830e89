/*
 * Plain holder pairing a float value with an int color, with a getter and setter for each.
 */
package com.alvonor.timetracker.models;

public class color_model {
    float value;
    int color;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
