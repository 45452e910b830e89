// Stand-in for MPAndroidChart: the chart description (not drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
