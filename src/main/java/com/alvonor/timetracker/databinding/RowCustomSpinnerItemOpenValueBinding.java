/*
 * Declares the typed binding for the open-value spinner row layout and the static ways to get one:
 * inflating the layout, with or without a parent, or binding a view that is already inflated. Each
 * overload that takes no component passes DataBindingUtil's default component to its deprecated
 * twin. That twin hands the layout id to ViewDataBinding, which builds the concrete binding. The
 * row model sits in mRowModel and getRowModel reads it back. Setting it is left to the subclass,
 * which also schedules the rebind.
 */
package com.alvonor.timetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.models.SpinnerRowModel;

/**
 * Binding for R.layout.row_custom_spinner_item_open_value, an open spinner row: the value and
 * a tick for the selected row.
 */
public abstract class RowCustomSpinnerItemOpenValueBinding extends ViewDataBinding {
  @Bindable
  protected SpinnerRowModel mRowModel;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks. The Impl passes 1, for
   * rowModel.
   */
  protected RowCustomSpinnerItemOpenValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRowModel(@Nullable SpinnerRowModel rowModel);

  @Nullable
  public SpinnerRowModel getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static RowCustomSpinnerItemOpenValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCustomSpinnerItemOpenValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCustomSpinnerItemOpenValueBinding>inflateInternal(inflater, R.layout.row_custom_spinner_item_open_value, root, attachToRoot, component);
  }

  @NonNull
  public static RowCustomSpinnerItemOpenValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCustomSpinnerItemOpenValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCustomSpinnerItemOpenValueBinding>inflateInternal(inflater, R.layout.row_custom_spinner_item_open_value, null, false, component);
  }

  /**
   * The view must come from this same layout: the cast only holds when the layout id selects this
   * binding class.
   */
  public static RowCustomSpinnerItemOpenValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCustomSpinnerItemOpenValueBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowCustomSpinnerItemOpenValueBinding)bind(component, view, R.layout.row_custom_spinner_item_open_value);
  }
}
