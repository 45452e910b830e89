/*
 * Shows a WeekView calendar page whose month loader returns an empty event list for every month,
 * so no events appear. onCreateView inflates the layout and keeps its root. onActivityCreated then
 * finds the WeekView in that root and attaches the month listener. The event click and long-press
 * callbacks do nothing.
 */
package com.alvonor.timetracker.fragments;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alamkanak.weekview.MonthLoader;
import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.alvonor.timetracker.R;

import java.util.ArrayList;
import java.util.List;

public class CalenderFragment extends Fragment implements WeekView.EventClickListener, WeekView.EventLongPressListener {
    WeekView weekView;
    View fragmentView;

    /**
     * WeekView calls this for each month it needs to draw while scrolling, and a new empty list is
     * returned every time.
     */
    MonthLoader.MonthChangeListener mMonthChangeListener = new MonthLoader.MonthChangeListener() {
        @Override
        public List<WeekViewEvent> onMonthChange(int newYear, int newMonth) {
            // No events are shown.
            return new ArrayList<WeekViewEvent>();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView=inflater.inflate(R.layout.fragment_calender, container, false);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so fragmentView is already set when InIt searches it.
        InIt();

    }

    private void InIt() {
        weekView = fragmentView. findViewById(R.id.weekView1);

// The week view has infinite scrolling horizontally. We have to provide the events of a
// month every time the month changes on the week view.
        weekView. setMonthChangeListener(mMonthChangeListener);
    }

    @Override
    public void onEventClick(WeekViewEvent event, RectF eventRect) {

    }

    @Override
    public void onEventLongPress(WeekViewEvent event, RectF eventRect) {

    }
}
