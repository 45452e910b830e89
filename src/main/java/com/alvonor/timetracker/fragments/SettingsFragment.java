/*
 * Shows settings for a 24-hour switch, a time-format spinner and a link to the reminder screen,
 * with the values kept in AppPreference. onActivityCreated binds the views, draws the switch from
 * the stored flag and fills the spinner with two format rows. It selects the row whose value
 * matches the stored format. Tapping the switch flips is_24hour, saves it and redraws the image.
 * Picking a spinner row saves that row's pattern and moves the selected flag to it.
 */
package com.alvonor.timetracker.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.adapters.CustomSpinnerAdapter;
import com.alvonor.timetracker.helpers.AppPreference;
import com.alvonor.timetracker.models.SpinnerRowModel;
import com.alvonor.timetracker.notification.NotificationActivity;
import com.alvonor.timetracker.views.HomeActivity;

import java.util.ArrayList;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    View fragmentView;
    ImageView imgchkhours;
    /**
     * Mirrors the stored flag. check24Hour reloads it from AppPreference, so the saved value
     * always wins over this field.
     */
    boolean is_24hour=false;

    private ArrayList<SpinnerRowModel> timeFormatList;
    Spinner spinnerTimeFormat;
    /**
     * Index into timeFormatList: 0 for the 12-hour row and 1 for the 24-hour row, in the order
     * fillTimeFormatList adds them.
     */
    private int selectedTimeFormatPos = 0;

    public SettingsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_setting, container, false);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InIt();
        check24Hour();
        setTimeFormatPicker();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visibility change re-enables swiping on HomeActivity's pager.
        HomeActivity.ref.viewPager.setPagingEnabled(true);
    }


    private void check24Hour()
    {
             // The flag is read back from preferences on each call, so after a toggle the image
             // shows what was actually saved.
             is_24hour=AppPreference.Is24HourFormat(getActivity());
             if(is_24hour)
             {
                 imgchkhours.setImageResource(R.drawable.switch_on);
             }
             else
             {
                 imgchkhours.setImageResource(R.drawable.switch_off);
             }
    }

    private void InIt() {
        imgchkhours = fragmentView.findViewById(R.id.imgchkhours);
        imgchkhours.setOnClickListener(this);
        spinnerTimeFormat = fragmentView.findViewById(R.id.spinnerTimeFormat);
        LinearLayout addReminderll = fragmentView.findViewById(R.id.addReminder);
        addReminderll.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.imgchkhours:

                    // The flag is inverted and saved before check24Hour rereads it. For example,
                    // false becomes true, and the switch_on image is shown.
                    if(is_24hour)
                    {
                        is_24hour=false;
                    }
                    else
                    {
                        is_24hour=true;
                    }
                    AppPreference.set24HourFormat(getActivity(),is_24hour);
                    check24Hour();
                break;

            case R.id.addReminder:
                // Opens NotificationActivity as a separate screen from the hosting activity.
                Intent intent = new Intent(getActivity(), NotificationActivity.class);
                startActivity(intent);

                break;
        }
    }

    private void setTimeFormatPicker() {
        fillTimeFormatList();
        // If the stored format matches neither row, the lookup returns 0 and the 12-hour row is
        // selected.
        selectedTimeFormatPos = getSelectedPositionByTimeFormatValue(timeFormatList, AppPreference.getTimeFormat(getActivity()));
        timeFormatList.get(selectedTimeFormatPos).setSelected(true);
        spinnerTimeFormat.setAdapter(new CustomSpinnerAdapter(getActivity(), timeFormatList, false));
        // The selection is set before the listener is attached, but the spinner may still report
        // this position once. That call only saves the same value again.
        spinnerTimeFormat.setSelection(selectedTimeFormatPos);
        spinnerTimeFormat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // All flags are cleared first so that only the chosen row stays marked. The saved
                // value is the pattern, for example "HH:mm" for position 1, not the label.
                setSelectionAllTimeFormat(timeFormatList, false);
                selectedTimeFormatPos =i;
                AppPreference.setTimeFormat(getActivity(), timeFormatList.get(selectedTimeFormatPos).getValue());
                timeFormatList.get(selectedTimeFormatPos).setSelected(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    private void fillTimeFormatList() {
        timeFormatList = new ArrayList<>();

        SpinnerRowModel rowModel12 = new SpinnerRowModel();
        // The value is the pattern stored in preferences, and the label shows a sample time. 02:30
        // PM and 14:30 are the same moment written in each pattern.
        rowModel12.setValue("hh" + ":" + "mm a");
        rowModel12.setLabel("02" + ":" + "30 PM");
        timeFormatList.add(rowModel12);

        SpinnerRowModel rowModel24 = new SpinnerRowModel();
        rowModel24.setValue("HH" + ":" + "mm");
        rowModel24.setLabel("14" + ":" + "30");
        timeFormatList.add(rowModel24);
    }
    /**
     * The comparison ignores case, yet the two patterns stay distinct because only the first ends
     * in " a". The first match wins, and no match yields 0, so for the two-row list the result is
     * 0 or 1.
     */
    private int getSelectedPositionByTimeFormatValue(ArrayList<SpinnerRowModel> arrayList, String value) {
        int index = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getValue().equalsIgnoreCase(value)) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void setSelectionAllTimeFormat(ArrayList<SpinnerRowModel> arrayList, boolean state) {
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setSelected(state);
        }
    }
}
