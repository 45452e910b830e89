// Stand-in for MPAndroidChart: a y axis (not drawn).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public void setDrawZeroLine(boolean enabled) { }
}
