// Stand-in for MPAndroidChart: draws plain or stacked bars with the x axis labels under them; zoom and scroll are ignored.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) { }

    public void setDragEnabled(boolean enabled) { }

    public void setPinchZoom(boolean enabled) { }

    public void setDrawBorders(boolean enabled) { }

    public void setDrawGridBackground(boolean enabled) { }

    public void setDrawBarShadow(boolean enabled) { }

    public void setFitBars(boolean enabled) { }

    public void fitScreen() { }

    public void setVisibleXRangeMaximum(float range) { }

    public void moveViewToX(float x) { }

    /** Each entry gets an equal slot; stacked segments take the data set's colours in turn across all bars. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        float textSize = 10 * getResources().getDisplayMetrics().density;
        // Labels appear only once a formatter is set here; the library labels the x axis with a
        // default formatter.
        boolean labels = xAxis.isEnabled() && xAxis.getValueFormatter() != null;
        // The largest y fills the height above the labels; the library scales to its y axis, which
        // by default leaves space above the tallest bar.
        float base = getHeight() - (labels ? textSize * 1.5f : 0);
        float max = mData.getYMax();
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            // Bars sit in equal slots by index, not at their x as in the library.
            float slot = getWidth() / (float) set.getEntryCount();
            float left = slot * (1 - mData.getBarWidth()) / 2;
            int color = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float bottom = base;
                for (float v : e.getYVals() != null ? e.getYVals() : new float[]{e.getY()}) {
                    float top = max > 0 ? bottom - v / max * base : bottom;
                    paint.setColor(set.getColor(color++));
                    canvas.drawRect(slot * i + left, top, slot * (i + 1) - left, bottom, paint);
                    bottom = top;
                }
                if (labels) {
                    paint.setColor(Color.BLACK);
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX(), xAxis),
                            slot * (i + 0.5f), getHeight() - textSize * 0.4f, paint);
                }
            }
        }
    }
}
