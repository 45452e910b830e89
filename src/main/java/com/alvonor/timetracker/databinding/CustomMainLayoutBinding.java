/*
 * Holds the home layout's views that code reaches by id: three top-bar image buttons and the
 * paging pager. It also offers the static ways to get an instance. Every inflate and bind overload
 * ends in the base class with R.layout.custom_main_layout, so callers use these methods rather
 * than the protected constructor. Overloads without a component fill in DataBindingUtil's default
 * component.
 */
package com.alvonor.timetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.views.PagingViewPager;

/**
 * Binding for R.layout.custom_main_layout, the home screen inside the drawer: its top bar
 * buttons and the page pager.
 */
public abstract class CustomMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAllProjects;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final PagingViewPager viewPager;

  /**
   * The fields are final and set only here. _localFieldCount is the number of observed fields the
   * subclass tracks, and it goes to the base class unchanged.
   */
  protected CustomMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAllProjects, ImageView ivCalendar, ImageView ivMenu, PagingViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAllProjects = ivAllProjects;
    this.ivCalendar = ivCalendar;
    this.ivMenu = ivMenu;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CustomMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is returned detached and root only lends layout
    // parameters.
    return ViewDataBinding.<CustomMainLayoutBinding>inflateInternal(inflater, R.layout.custom_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<CustomMainLayoutBinding>inflateInternal(inflater, R.layout.custom_main_layout, null, false, component);
  }

  public static CustomMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a custom_main_layout.
    return (CustomMainLayoutBinding)bind(component, view, R.layout.custom_main_layout);
  }
}
