package com.alvonor.timetracker.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.alvonor.timetracker.BR;

/**
 * One spinner row: value is what is stored, label is what the row shows, selected marks the chosen
 * row in the open list.
 */
public class SpinnerRowModel extends BaseObservable {
    private String value;
    private String label;
    private boolean selected;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }
}
