/*
 * Holds typed references to three CardViews of the dialog_first_day layout: txtMonday, txtSaturday
 * and txtSunday. There are no bindable variables. Instances come from inflate overloads, which
 * inflate R.layout.dialog_first_day, or from bind on a view that already holds it. Each route
 * delegates to ViewDataBinding with the default binding component unless another is passed.
 */
package com.alvonor.timetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.timetracker.R;

public abstract class DialogFirstDayBinding extends ViewDataBinding {
  @NonNull
  public final CardView txtMonday;

  @NonNull
  public final CardView txtSaturday;

  @NonNull
  public final CardView txtSunday;

  /**
   * All three views share the CardView type, so the argument order alone decides which view each
   * field gets.
   */
  protected DialogFirstDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView txtMonday, CardView txtSaturday, CardView txtSunday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtMonday = txtMonday;
    this.txtSaturday = txtSaturday;
    this.txtSunday = txtSunday;
  }

  /**
   * With attachToParent true the root is added to parent. With false it is returned detached, and
   * parent is used only for layout parameters.
   */
  @NonNull
  public static DialogFirstDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirstDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogFirstDayBinding>inflateInternal(inflater, R.layout.dialog_first_day, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and without attaching.
   */
  @NonNull
  public static DialogFirstDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component in place of the default one.
   */
  @NonNull
  @Deprecated
  public static DialogFirstDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFirstDayBinding>inflateInternal(inflater, R.layout.dialog_first_day, null, false, component);
  }

  /**
   * Wraps an existing dialog_first_day view instead of inflating one.
   */
  public static DialogFirstDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFirstDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFirstDayBinding)bind(component, view, R.layout.dialog_first_day);
  }
}
