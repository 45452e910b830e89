/*
 * Abstract binding for the activity_restore_list layout. It exposes three LinearLayout containers,
 * a list, a path text view and the nested toolbar binding, and holds one bindable variable of type
 * RestoreListModel. setModel is left to a subclass, while getModel only reads back the stored
 * field. The static inflate and bind methods pass R.layout.activity_restore_list, using
 * DataBindingUtil's default component where none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.backupRestore.RestoreListModel;

public abstract class ActivityRestoreListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final TextView txtPath;

  /**
   * Holds the layout's model variable; it is null until a model is stored.
   */
  @Bindable
  protected RestoreListModel mModel;

  /**
   * View parameters follow field order, and the subclass must pass its located views in that same
   * order.
   */
  protected ActivityRestoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linData, LinearLayout linMain, LinearLayout linNoData,
      RecyclerView recycler, ToolbarBinding toolBarLayout, TextView txtPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linData = linData;
    this.linMain = linMain;
    this.linNoData = linNoData;
    this.recycler = recycler;
    this.toolBarLayout = toolBarLayout;
    this.txtPath = txtPath;
  }

  /**
   * Implemented by the concrete binding; a null model is allowed.
   */
  public abstract void setModel(@Nullable RestoreListModel model);

  /**
   * Returns whatever was last stored in mModel, or null if no model has been set.
   */
  @Nullable
  public RestoreListModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityRestoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the inflated tree to root.
    return ViewDataBinding.<ActivityRestoreListBinding>inflateInternal(inflater, R.layout.activity_restore_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRestoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root for the caller to attach, for instance through setContentView.
    return ViewDataBinding.<ActivityRestoreListBinding>inflateInternal(inflater, R.layout.activity_restore_list, null, false, component);
  }

  public static ActivityRestoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestoreListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_restore_list inflation.
    return (ActivityRestoreListBinding)bind(component, view, R.layout.activity_restore_list);
  }
}
