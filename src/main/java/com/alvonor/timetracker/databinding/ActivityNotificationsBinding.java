/*
 * Abstract binding for the activity_notifications layout. It exposes a list, a LinearLayout
 * container, a CardView, an icon, and the nested binding of the included toolbar. The static
 * inflate and bind methods add DataBindingUtil's default component when the caller gives none, and
 * pass R.layout.activity_notifications to the ViewDataBinding base. A subclass supplies the views
 * through the protected constructor.
 */
package com.alvonor.timetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.R;

public abstract class ActivityNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boomicon;

  @NonNull
  public final LinearLayout defaultMsg;

  @NonNull
  public final CardView fabAdd;

  @NonNull
  public final RecyclerView recyclerViewList;

  /**
   * A nested binding for the included toolbar layout. Reach its views through its own fields and
   * its root through getRoot().
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  /**
   * Parameters arrive in field order, and ActivityNotificationsBindingImpl must pass its slots in
   * that same order.
   */
  protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView boomicon, LinearLayout defaultMsg, CardView fabAdd, RecyclerView recyclerViewList,
      ToolbarBinding toolBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boomicon = boomicon;
    this.defaultMsg = defaultMsg;
    this.fabAdd = fabAdd;
    this.recyclerViewList = recyclerViewList;
    this.toolBarLayout = toolBarLayout;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the inflated tree to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root that the caller must attach, for instance through setContentView.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, null, false, component);
  }

  public static ActivityNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_notifications inflation.
    return (ActivityNotificationsBinding)bind(component, view, R.layout.activity_notifications);
  }
}
