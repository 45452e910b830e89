/*
 * Adapts a list of SpinnerRowModel rows to a Spinner through data-binding layouts. The closed
 * spinner always shows the compact row layout from getView. The open list uses one of two layouts,
 * chosen by the isValueOnly flag given at construction. Both paths inflate a fresh binding on each
 * call instead of reusing convertView, set the row model and flush the binding before returning
 * its root.
 */
package com.alvonor.timetracker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import androidx.databinding.DataBindingUtil;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.databinding.RowCustomSpinnerItemBinding;
import com.alvonor.timetracker.databinding.RowCustomSpinnerItemOpenBinding;
import com.alvonor.timetracker.databinding.RowCustomSpinnerItemOpenValueBinding;
import com.alvonor.timetracker.models.SpinnerRowModel;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    private final Context context;
    private ArrayList<SpinnerRowModel> list;
    /**
     * When true, the drop-down uses the value-only open layout instead of the full open layout;
     * getView ignores this flag.
     */
    private boolean isValueOnly;

    public CustomSpinnerAdapter(Context context, ArrayList<SpinnerRowModel> list, boolean isValueOnly) {
        this.context = context;
        this.list = list;
        this.isValueOnly = isValueOnly;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id belongs to a row only while the list keeps its
        // order.
        return i;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (!isValueOnly) {
            RowCustomSpinnerItemOpenBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_custom_spinner_item_open, parent, false);
            binding.setRowModel(list.get(position));
            // Applies the bound model at once rather than on the next frame, so the returned view
            // already shows its values when the spinner measures it.
            binding.executePendingBindings();
            return binding.getRoot();
        } else {
            RowCustomSpinnerItemOpenValueBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_custom_spinner_item_open_value, parent, false);
            binding.setRowModel(list.get(position));
            binding.executePendingBindings();
            return binding.getRoot();
        }


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowCustomSpinnerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_custom_spinner_item, parent, false);
        binding.setRowModel(list.get(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
