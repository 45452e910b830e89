/*
 * Holds one statistics row, made of a group label and its float value.
 */
package com.alvonor.timetracker.helpers;

public class StatisticsRowDBModel {

    private String groupName;

    private float values;

    public StatisticsRowDBModel() {
    }

    public StatisticsRowDBModel(String groupName, float values) {
        this.groupName = groupName;
        this.values = values;
    }

    /**
     * Pads the name with one space on each side, so "Work" becomes " Work ", and a null name gives
     * " null ".
     */
    public String getGroupName() {
        return " "+groupName+" ";
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public float getValues() {
        return values;
    }

    public void setValues(float values) {
        this.values = values;
    }
}
