/*
 * Exposes the three TextViews of the delete_dialog layout as public final fields:
 * buttoncanceldelete, buttonokdelete and txtareyousure. The layout has no bindable variables.
 * Instances come from the inflate overloads, which inflate R.layout.delete_dialog, or from bind on
 * a view that already holds that layout. Each route goes through ViewDataBinding with the default
 * binding component unless one is passed.
 */
package com.alvonor.timetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.timetracker.R;

public abstract class DeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttoncanceldelete;

  @NonNull
  public final TextView buttonokdelete;

  @NonNull
  public final TextView txtareyousure;

  /**
   * Subclasses pass the views in this fixed order. All three are TextView, so a swapped argument
   * would compile and still put a view under the wrong field name.
   */
  protected DeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttoncanceldelete, TextView buttonokdelete, TextView txtareyousure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttoncanceldelete = buttoncanceldelete;
    this.buttonokdelete = buttonokdelete;
    this.txtareyousure = txtareyousure;
  }

  /**
   * With attachToParent true the inflated root is added to parent. With false it stays detached,
   * and parent still supplies its layout parameters.
   */
  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DeleteDialogBinding>inflateInternal(inflater, R.layout.delete_dialog, parent, attachToParent, component);
  }

  /**
   * Uses a null parent, so the root is inflated without layout parameters from a parent.
   */
  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeleteDialogBinding>inflateInternal(inflater, R.layout.delete_dialog, null, false, component);
  }

  /**
   * Wraps an existing view inflated from delete_dialog instead of inflating a new one.
   */
  public static DeleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeleteDialogBinding)bind(component, view, R.layout.delete_dialog);
  }
}
