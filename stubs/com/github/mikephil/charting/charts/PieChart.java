// Stand-in for MPAndroidChart: draws the slices in the data set's colours; a highlight's x is the entry index.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Not drawn. */
    public void setCenterText(CharSequence text) { }

    @Override
    protected float xOf(int index, Entry e) {
        return index;
    }

    /** The slice at the tap's angle, clockwise from the top as drawn. */
    @Override
    protected int indexAt(IDataSet<? extends Entry> set, float x, float y) {
        // The tap's distance from the centre is ignored, so a tap outside the pie still picks a
        // slice; the library selects nothing there.
        float angle = (float) (Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f)) + 450) % 360;
        float total = 0, sum = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getY();
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += set.getEntryForIndex(i).getY();
            if (angle < 360 * sum / total) {
                return i;
            }
        }
        return set.getEntryCount() - 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        IPieDataSet set = mData.getDataSetByIndex(0);
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getY();
        }
        if (total <= 0) {
            return;
        }
        // No centre hole, entry labels or values are drawn, all of which the library draws by
        // default.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        float start = 270;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = 360 * set.getEntryForIndex(i).getY() / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
