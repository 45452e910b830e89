/*
 * Gives typed access to five views of the dialog_add_project layout: the addProject EditText, the
 * cancel and save TextViews, the cross ImageView and the recyclerviewBotttom RecyclerView. There
 * are no bindable variables, so the class only holds references. Instances come from an inflate
 * overload, which inflates R.layout.dialog_add_project, or from bind on a view that already holds
 * it. Each route goes through ViewDataBinding and uses the default binding component unless one is
 * passed.
 */
package com.alvonor.timetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.R;

public abstract class DialogAddProjectBinding extends ViewDataBinding {
  @NonNull
  public final EditText addProject;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final RecyclerView recyclerviewBotttom;

  @NonNull
  public final TextView save;

  /**
   * Subclasses must supply the views in this order. cancel and save are both TextView, so swapping
   * them would compile and still misname the fields.
   */
  protected DialogAddProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addProject, TextView cancel, ImageView cross, RecyclerView recyclerviewBotttom,
      TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProject = addProject;
    this.cancel = cancel;
    this.cross = cross;
    this.recyclerviewBotttom = recyclerviewBotttom;
    this.save = save;
  }

  /**
   * With attachToParent true the root is added to parent. With false it stays detached but still
   * takes parent's layout parameters.
   */
  @NonNull
  public static DialogAddProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogAddProjectBinding>inflateInternal(inflater, R.layout.dialog_add_project, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static DialogAddProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddProjectBinding>inflateInternal(inflater, R.layout.dialog_add_project, null, false, component);
  }

  /**
   * Wraps an already inflated dialog_add_project view instead of creating one.
   */
  public static DialogAddProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddProjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddProjectBinding)bind(component, view, R.layout.dialog_add_project);
  }
}
