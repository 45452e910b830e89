// Stand-in for MPAndroidChart: base of the chart parts; only "enabled" is kept, text styling is ignored.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) { }

    public void setTextSize(float size) { }
}
