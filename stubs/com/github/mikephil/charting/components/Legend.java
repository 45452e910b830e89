// Stand-in for MPAndroidChart: the chart legend (not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
