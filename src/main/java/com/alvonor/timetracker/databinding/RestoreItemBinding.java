/*
 * Declares the backup row binding: the delete TextView reached by id, the bindable rowModel, and
 * the static ways to inflate or bind the row. Each inflate and bind overload ends in the base
 * class with R.layout.restore_item. Overloads without a component use DataBindingUtil's default.
 */
package com.alvonor.timetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.backupRestore.RestoreRowModel;

/**
 * Binding for R.layout.restore_item, one backup row: name and time, and a delete button.
 */
public abstract class RestoreItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  /**
   * Set only through the subclass's setRowModel. getRowModel returns whatever was last set, or
   * null before that.
   */
  @Bindable
  protected RestoreRowModel mRowModel;

  protected RestoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
  }

  /**
   * The implementation stores the model and schedules a rewrite of the row's name and date texts.
   */
  public abstract void setRowModel(@Nullable RestoreRowModel rowModel);

  @Nullable
  public RestoreRowModel getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static RestoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RestoreItemBinding>inflateInternal(inflater, R.layout.restore_item, root, attachToRoot, component);
  }

  @NonNull
  public static RestoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row is inflated detached, without layout parameters from a
    // parent.
    return ViewDataBinding.<RestoreItemBinding>inflateInternal(inflater, R.layout.restore_item, null, false, component);
  }

  public static RestoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RestoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a restore_item layout.
    return (RestoreItemBinding)bind(component, view, R.layout.restore_item);
  }
}
