// Stand-in for MPAndroidChart: the view-port type named in IValueFormatter (no viewport here).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
