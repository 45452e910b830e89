// Stand-in for MPAndroidChart: base chart view; keeps the data and reports taps and highlights to the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private int lastTapped = -1;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    /** Everything is read from the data when drawn, so there is nothing to recalculate. */
    public void notifyDataSetChanged() { }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** No animation: the chart is simply redrawn. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** The x a highlight of the entry at this index reports. */
    protected float xOf(int index, Entry e) {
        return e.getX();
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        IDataSet<? extends Entry> set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            if (xOf(i, set.getEntryForIndex(i)) == x) {
                select(set.getEntryForIndex(i), x, callListener);
                return;
            }
        }
        select(null, x, callListener);
    }

    private void select(Entry e, float x, boolean callListener) {
        if (callListener && listener != null) {
            if (e == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(e, new Highlight(x));
            }
        }
    }

    /** The index of the entry under a tap, the width being divided evenly between the entries. */
    protected int indexAt(IDataSet<? extends Entry> set, float x, float y) {
        return Math.max(0, Math.min(set.getEntryCount() - 1, (int) (x * set.getEntryCount() / getWidth())));
    }

    /** A tap selects the entry of the first data set under it; a second tap on it selects nothing. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mData != null && mData.getDataSetCount() > 0) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(0);
            if (set.getEntryCount() > 0) {
                int i = indexAt(set, event.getX(), event.getY());
                boolean again = i == lastTapped;
                lastTapped = again ? -1 : i;
                select(again ? null : set.getEntryForIndex(i), xOf(i, set.getEntryForIndex(i)), true);
            }
        }
        return true;
    }
}
