/*
 * Exposes the dialog's two choice views, driveBackup and restoreDrive, as final fields, plus
 * static inflate and bind methods for R.layout.backup_restore. Methods without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Each path ends
 * in inflateInternal or bind and casts the result to this type.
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

/**
 * Binding for R.layout.backup_restore, the backup dialog with its two choices.
 */
public abstract class BackupRestoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView driveBackup;

  @NonNull
  public final TextView restoreDrive;

  protected BackupRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView driveBackup, TextView restoreDrive) {
    // _localFieldCount is how many observed slots the concrete binding needs; the backup_restore
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.driveBackup = driveBackup;
    this.restoreDrive = restoreDrive;
  }

  @NonNull
  public static BackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BackupRestoreBinding>inflateInternal(inflater, R.layout.backup_restore, root, attachToRoot, component);
  }

  @NonNull
  public static BackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<BackupRestoreBinding>inflateInternal(inflater, R.layout.backup_restore, null, false, component);
  }

  public static BackupRestoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackupRestoreBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a backup_restore layout, because the layout id decides which
    // binding is built.
    return (BackupRestoreBinding)bind(component, view, R.layout.backup_restore);
  }
}
