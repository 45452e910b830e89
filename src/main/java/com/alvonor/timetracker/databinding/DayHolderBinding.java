/*
 * Gives typed access to the views of the day_holder layout, a LinearLayout root holding the
 * txtDays TextView, and adds one bindable String model. Callers get an instance from an inflate
 * overload, which inflates R.layout.day_holder, or from bind, which wraps a view that already
 * holds that layout. Both routes pass through ViewDataBinding and use the default binding
 * component unless one is passed. Setting the model through DayHolderBindingImpl marks it dirty
 * and schedules a rebind that writes the string into txtDays.
 */
package com.alvonor.timetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.timetracker.R;

public abstract class DayHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView txtDays;

  /**
   * Holds the value of the model variable. Only setModel in the subclass writes it and getModel
   * reads it directly, so it stays null until a model is set.
   */
  @Bindable
  protected String mModel;

  /**
   * Subclasses must pass the root LinearLayout and then the TextView in this order.
   */
  protected DayHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView txtDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.txtDays = txtDays;
  }

  public abstract void setModel(@Nullable String model);

  @Nullable
  public String getModel() {
    return mModel;
  }

  /**
   * With attachToParent true the inflated root is added to parent. With false it stays detached,
   * and parent only supplies its layout parameters.
   */
  @NonNull
  public static DayHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DayHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DayHolderBinding>inflateInternal(inflater, R.layout.day_holder, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and false, so the root is detached and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static DayHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DayHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DayHolderBinding>inflateInternal(inflater, R.layout.day_holder, null, false, component);
  }

  /**
   * Wraps an already inflated day_holder view instead of inflating a new one.
   */
  public static DayHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DayHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DayHolderBinding)bind(component, view, R.layout.day_holder);
  }
}
