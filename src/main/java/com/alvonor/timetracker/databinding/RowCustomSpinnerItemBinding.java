/*
 * Declares the closed spinner row binding: the bindable rowModel and the static ways to inflate or
 * bind R.layout.row_custom_spinner_item. It exposes no view fields, so the label is set only
 * through rowModel. Overloads without a component use DataBindingUtil's default.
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
 * Binding for R.layout.row_custom_spinner_item, the closed spinner row: it shows the label.
 */
public abstract class RowCustomSpinnerItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setRowModel. getRowModel returns it, or null until one is set.
   */
  @Bindable
  protected SpinnerRowModel mRowModel;

  protected RowCustomSpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation also registers the model to observe it, then schedules a rebind.
   */
  public abstract void setRowModel(@Nullable SpinnerRowModel rowModel);

  @Nullable
  public SpinnerRowModel getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static RowCustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the row is returned detached while root still lends layout
    // parameters.
    return ViewDataBinding.<RowCustomSpinnerItemBinding>inflateInternal(inflater, R.layout.row_custom_spinner_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowCustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: no layout parameters from a parent are applied.
    return ViewDataBinding.<RowCustomSpinnerItemBinding>inflateInternal(inflater, R.layout.row_custom_spinner_item, null, false, component);
  }

  public static RowCustomSpinnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCustomSpinnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a row_custom_spinner_item.
    return (RowCustomSpinnerItemBinding)bind(component, view, R.layout.row_custom_spinner_item);
  }
}
