/*
 * Holds typed references to the dialog_conf_restore views: two CardViews, buttoncanceldelete and
 * buttonokdelete, and three TextViews, no, txtareyousure and yes. There are no bindable variables,
 * so the class carries no data. An inflate overload inflates R.layout.dialog_conf_restore, and a
 * bind overload wraps a view that already holds it. Both go through ViewDataBinding with the
 * default binding component unless another is passed.
 */
package com.alvonor.timetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.timetracker.R;

public abstract class DialogConfRestoreBinding extends ViewDataBinding {
  @NonNull
  public final CardView buttoncanceldelete;

  @NonNull
  public final CardView buttonokdelete;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView txtareyousure;

  @NonNull
  public final TextView yes;

  /**
   * Views arrive in this fixed order. The two CardViews share a type and so do the three
   * TextViews, so a swap within either group would compile and misname the views.
   */
  protected DialogConfRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView buttoncanceldelete, CardView buttonokdelete, TextView no, TextView txtareyousure,
      TextView yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttoncanceldelete = buttoncanceldelete;
    this.buttonokdelete = buttonokdelete;
    this.no = no;
    this.txtareyousure = txtareyousure;
    this.yes = yes;
  }

  /**
   * With attachToParent true the root is added to parent. With false it is returned detached, and
   * parent is used only for layout parameters.
   */
  @NonNull
  public static DialogConfRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogConfRestoreBinding>inflateInternal(inflater, R.layout.dialog_conf_restore, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static DialogConfRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfRestoreBinding>inflateInternal(inflater, R.layout.dialog_conf_restore, null, false, component);
  }

  /**
   * Wraps an existing dialog_conf_restore view rather than inflating a new one.
   */
  public static DialogConfRestoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfRestoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConfRestoreBinding)bind(component, view, R.layout.dialog_conf_restore);
  }
}
