/*
 * Labels chart x-axis positions with weekday abbreviations for a week that starts on Sunday,
 * turning each float axis value into a label through weekName.
 */
package com.alvonor.timetracker.helpers;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.LinkedHashMap;

public class CustomXAxisFormatter implements IAxisValueFormatter {
    LinkedHashMap<Integer, StatisticsRowDBModel> mapList;

    public CustomXAxisFormatter(LinkedHashMap<Integer, StatisticsRowDBModel> mapList) {
        this.mapList = mapList;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so 2.9 shows Tue.
        return weekName((int) value);
    }

    /**
     * 0 is Sun through 6 is Sat; any other value gets an empty label.
     */
    public String weekName(int value) {
        if (value == 0) {
            return "Sun";
        } else if (value == 1) {
            return "Mon";
        } else if (value == 2) {
            return "Tue";
        } else if (value == 3) {
            return "Wed";
        } else if (value == 4) {
            return "Thu";
        } else if (value == 5) {
            return "Fri";
        } else if (value == 6) {
            return "Sat";
        } else
            return "";
    }
}
