// Stand-in for MPAndroidChart: an axis; keeps its label formatter, the other settings do not change this stand-in's drawing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter formatter;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        // Null until set; the library falls back to a default formatter instead.
        return formatter;
    }

    public void setDrawGridLines(boolean enabled) { }

    public void setDrawAxisLine(boolean enabled) { }

    public void setDrawLabels(boolean enabled) { }

    public void setGranularity(float granularity) { }

    public void setGranularityEnabled(boolean enabled) { }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) { }

    public void removeAllLimitLines() { }

    public void setDrawLimitLinesBehindData(boolean enabled) { }

    public void setAxisMinimum(float min) { }

    public void resetAxisMinimum() { }

    public void resetAxisMaximum() { }
}
