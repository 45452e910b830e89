/*
 * Exposes the project edit screen's four views with ids as final fields, plus static methods that
 * create the binding. Overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and forward to the ones that take a component. Each path ends in inflateInternal or bind with
 * R.layout.activity_upadate_project, and the result is cast to this type.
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

/**
 * Binding for R.layout.activity_upadate_project: the project name, its colour list and the
 * cancel and save buttons.
 */
public abstract class ActivityUpadateProjectBinding extends ViewDataBinding {
  @NonNull
  public final EditText addProject;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView recyclerviewBotttom;

  @NonNull
  public final TextView save;

  protected ActivityUpadateProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addProject, ImageView cancel, RecyclerView recyclerviewBotttom, TextView save) {
    // _localFieldCount is the number of observed slots the concrete binding needs; the project
    // screen passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addProject = addProject;
    this.cancel = cancel;
    this.recyclerviewBotttom = recyclerviewBotttom;
    this.save = save;
  }

  @NonNull
  public static ActivityUpadateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpadateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpadateProjectBinding>inflateInternal(inflater, R.layout.activity_upadate_project, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpadateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpadateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpadateProjectBinding>inflateInternal(inflater, R.layout.activity_upadate_project, null, false, component);
  }

  public static ActivityUpadateProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpadateProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_upadate_project layout, because that layout id tells
    // the mapper which binding to build.
    return (ActivityUpadateProjectBinding)bind(component, view, R.layout.activity_upadate_project);
  }
}
