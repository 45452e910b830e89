// Stand-in for MPAndroidChart: a limit line (built by the app, never added to an axis).
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {

    public enum LimitLabelPosition { RIGHT_BOTTOM }

    public LimitLine(float limit, String label) { }

    public void setLineWidth(float width) { }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) { }

    public void setLabelPosition(LimitLabelPosition position) { }
}
