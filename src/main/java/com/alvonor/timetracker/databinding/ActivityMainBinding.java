/*
 * Abstract binding for the activity_main layout, whose root is a DrawerLayout. It exposes final
 * references to the drawer's menu views (LinearLayout rows with ImageView and TextView fields), a
 * Lottie animation view, two CardViews, a scroll container, and a nested binding for an included
 * main view. Callers get an instance through the static inflate and bind methods. The
 * non-deprecated ones add DataBindingUtil's default component and delegate to the deprecated ones,
 * which pass R.layout.activity_main to the ViewDataBinding base.
 */
package com.alvonor.timetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alvonor.timetracker.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView TxtBackup;

  @NonNull
  public final TextView TxtPrivacy;

  @NonNull
  public final TextView TxtRate;

  @NonNull
  public final TextView TxtSetting;

  @NonNull
  public final TextView TxtTerms;

  @NonNull
  public final TextView Txtreport;

  @NonNull
  public final TextView Txtshare;

  @NonNull
  public final CardView cancel;

  /**
   * The layout's root view; ActivityMainBindingImpl takes it from slot 0.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView dwIcon;

  @NonNull
  public final FrameLayout frame;

  /**
   * A binding object for the included custom_main_layout rather than a View. Its own fields reach
   * the included views, and getRoot() returns its root view.
   */
  @NonNull
  public final CustomMainLayoutBinding includedMainView;

  @NonNull
  public final ImageView ivBackup;

  @NonNull
  public final ImageView ivTerms;

  @NonNull
  public final ImageView ivhome;

  @NonNull
  public final ImageView ivprivacy;

  @NonNull
  public final ImageView ivrate;

  @NonNull
  public final ImageView ivsetting;

  @NonNull
  public final ImageView ivshare;

  /**
   * Animation playback goes through the LottieAnimationView API; this binding sets no animation
   * properties.
   */
  @NonNull
  public final LottieAnimationView lavMain;

  @NonNull
  public final LinearLayout llBackup;

  @NonNull
  public final LinearLayout llPrivacy;

  /**
   * Unlike the other ll fields, this one is typed CardView.
   */
  @NonNull
  public final CardView llPro;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTerms;

  /**
   * Declared as a NestedScrollView, not a RecyclerView.
   */
  @NonNull
  public final NestedScrollView recyclerDrawer;

  /**
   * Parameters follow field order, and ActivityMainBindingImpl passes its cast slots in that same
   * order. Two views of the same type swapped here would still compile but would fill the wrong
   * field.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TxtBackup, TextView TxtPrivacy, TextView TxtRate, TextView TxtSetting,
      TextView TxtTerms, TextView Txtreport, TextView Txtshare, CardView cancel,
      DrawerLayout drawerLayout, ImageView dwIcon, FrameLayout frame,
      CustomMainLayoutBinding includedMainView, ImageView ivBackup, ImageView ivTerms,
      ImageView ivhome, ImageView ivprivacy, ImageView ivrate, ImageView ivsetting,
      ImageView ivshare, LottieAnimationView lavMain, LinearLayout llBackup,
      LinearLayout llPrivacy, CardView llPro, LinearLayout llRate, LinearLayout llReport,
      LinearLayout llSetting, LinearLayout llShare, LinearLayout llTerms,
      NestedScrollView recyclerDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TxtBackup = TxtBackup;
    this.TxtPrivacy = TxtPrivacy;
    this.TxtRate = TxtRate;
    this.TxtSetting = TxtSetting;
    this.TxtTerms = TxtTerms;
    this.Txtreport = Txtreport;
    this.Txtshare = Txtshare;
    this.cancel = cancel;
    this.drawerLayout = drawerLayout;
    this.dwIcon = dwIcon;
    this.frame = frame;
    this.includedMainView = includedMainView;
    this.ivBackup = ivBackup;
    this.ivTerms = ivTerms;
    this.ivhome = ivhome;
    this.ivprivacy = ivprivacy;
    this.ivrate = ivrate;
    this.ivsetting = ivsetting;
    this.ivshare = ivshare;
    this.lavMain = lavMain;
    this.llBackup = llBackup;
    this.llPrivacy = llPrivacy;
    this.llPro = llPro;
    this.llRate = llRate;
    this.llReport = llReport;
    this.llSetting = llSetting;
    this.llShare = llShare;
    this.llTerms = llTerms;
    this.recyclerDrawer = recyclerDrawer;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation contract as above: attachToRoot true with a non-null root adds the tree to
    // root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and must be passed to setContentView or added
    // by the caller.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ActivityMainBinding, so the view should be the root of an
    // activity_main inflation.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
