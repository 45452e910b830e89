// Stand-in for MPAndroidChart: entries plus colours (used in turn, cycling); the other styling is ignored.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private List<T> values;
    private List<Integer> colors = Collections.singletonList(Color.GRAY);

    /**
     * The label is dropped, unlike MPAndroidChart, which keeps it for the legend.
     */
    public DataSet(List<T> values, String label) {
        this.values = values;
    }

    public void setValues(List<T> values) {
        this.values = values;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int c : colors) {
            this.colors.add(c);
        }
    }

    public void setColor(int color) {
        colors = Collections.singletonList(color);
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /**
     * These styling setters do nothing here; the library stores each setting for drawing.
     */
    public void setDrawIcons(boolean enabled) { }

    public void setDrawValues(boolean enabled) { }

    public void setValueTextSize(float size) { }

    public void setFormSize(float size) { }

    public void setFormLineWidth(float width) { }

    public void setFormLineDashEffect(DashPathEffect effect) { }
}
