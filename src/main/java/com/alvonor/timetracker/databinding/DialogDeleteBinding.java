/*
 * Gives typed access to six views of the dialog_delete layout: the TextViews TxtHead, content, no
 * and yes, and the CardViews cross and done. Without bindable variables, it only holds view
 * references. Instances come from inflate overloads, which inflate R.layout.dialog_delete, or from
 * bind on a view that already holds it. Each route goes through ViewDataBinding and uses the
 * default binding component unless one is given.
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

public abstract class DialogDeleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView TxtHead;

  @NonNull
  public final TextView content;

  @NonNull
  public final CardView cross;

  @NonNull
  public final CardView done;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  /**
   * Views must be passed in this order. Four share the TextView type and two share CardView, so a
   * swap would compile and attach the wrong view to a field.
   */
  protected DialogDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TxtHead, TextView content, CardView cross, CardView done, TextView no,
      TextView yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TxtHead = TxtHead;
    this.content = content;
    this.cross = cross;
    this.done = done;
    this.no = no;
    this.yes = yes;
  }

  /**
   * With attachToParent true the root is added to parent. With false it is returned detached, and
   * parent supplies only layout parameters.
   */
  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteBinding>inflateInternal(inflater, R.layout.dialog_delete, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteBinding>inflateInternal(inflater, R.layout.dialog_delete, null, false, component);
  }

  /**
   * Wraps an existing dialog_delete view instead of inflating one.
   */
  public static DialogDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeleteBinding)bind(component, view, R.layout.dialog_delete);
  }
}
