/*
 * Labels chart x-axis positions from a map: the axis value is truncated to an int key, and the
 * label is that entry's getDate() text, or empty when the map is null or has no entry for the key.
 * With entries keyed 0 to 6, for instance, 3.0 shows entry 3's date and 7.0 shows nothing.
 */
package com.alvonor.timetracker.helpers;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;

public class MyAxisValueFormatter implements IAxisValueFormatter {

    private DecimalFormat mFormat;

    public MyAxisValueFormatter(LinkedHashMap<Integer, data_model> monthList) {
        this.mFormat = new DecimalFormat("####");
        this.monthList = monthList;

    }


    LinkedHashMap<Integer, data_model> monthList;

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        // The cast truncates toward zero, so 2.0 and 2.9 both read key 2.
        int key = (int) value;
        // x value is used as the key into the map


        if (monthList != null && monthList.get(key) != null)
            return monthList.get(key).getDate();


        return "";
    }

    private String ToFormattedDate(String Date) {

        String date = " ";

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM");

        try {
            date = outputFormat.format(inputFormat.parse(Date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

}
