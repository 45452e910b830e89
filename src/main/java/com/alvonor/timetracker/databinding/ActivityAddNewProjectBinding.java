/*
 * Abstract binding for the activity_add_new_project layout. It holds final references to five of
 * the layout's views and supplies the static ways to obtain an instance. Each non-deprecated
 * inflate or bind passes DataBindingUtil's default component to its deprecated counterpart, and
 * that counterpart hands the layout id to the ViewDataBinding base. A concrete subclass receives
 * the located views and fills the fields through the protected constructor.
 */
package com.alvonor.timetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.R;

public abstract class ActivityAddNewProjectBinding extends ViewDataBinding {
  @NonNull
  public final EditText addProject;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RelativeLayout llCard;

  @NonNull
  public final RecyclerView recyclerviewBotttom;

  @NonNull
  public final TextView save;

  /**
   * _localFieldCount tells the base how many observable fields to track.
   * ActivityAddNewProjectBindingImpl passes 0 because this layout observes nothing.
   */
  protected ActivityAddNewProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addProject, ImageView cancel, RelativeLayout llCard, RecyclerView recyclerviewBotttom,
      TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProject = addProject;
    this.cancel = cancel;
    this.llCard = llCard;
    this.recyclerviewBotttom = recyclerviewBotttom;
    this.save = save;
  }

  @NonNull
  public static ActivityAddNewProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated tree is added to root. If
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityAddNewProjectBinding>inflateInternal(inflater, R.layout.activity_add_new_project, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddNewProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view stays detached, so the caller must
    // attach binding.getRoot() itself, for instance through setContentView.
    return ViewDataBinding.<ActivityAddNewProjectBinding>inflateInternal(inflater, R.layout.activity_add_new_project, null, false, component);
  }

  public static ActivityAddNewProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNewProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in should be the root of an
    // activity_add_new_project inflation.
    return (ActivityAddNewProjectBinding)bind(component, view, R.layout.activity_add_new_project);
  }
}
