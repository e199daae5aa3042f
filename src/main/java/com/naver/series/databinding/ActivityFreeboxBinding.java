/*
 * Holds six views of the layout activity_freebox: a button with its tooltip text, a tab layout
 * with a ViewPager2, and a toolbar with its title. No bindable variables are declared, so the
 * class only finds views and callers work with them directly. Instances come from the inflate or
 * bind overloads. Each ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout, and the shorter forms fill in DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.naver.series.R;

public abstract class ActivityFreeboxBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCookieOven;

  @NonNull
  public final TextView cookieOvenTooltip;

  /**
   * The tab layout and pager are only exposed here; nothing in this binding connects the tabs to
   * the pages.
   */
  @NonNull
  public final TabLayout freeboxTablayout;

  @NonNull
  public final ViewPager2 freeboxViewpager;

  @NonNull
  public final Toolbar toolbarGiftbox;

  @NonNull
  public final TextView toolbarGiftboxTitle;

  /**
   * The view arguments come from the subclass's bindings array; this constructor only stores them.
   */
  protected ActivityFreeboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCookieOven, TextView cookieOvenTooltip, TabLayout freeboxTablayout,
      ViewPager2 freeboxViewpager, Toolbar toolbarGiftbox, TextView toolbarGiftboxTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCookieOven = btnCookieOven;
    this.cookieOvenTooltip = cookieOvenTooltip;
    this.freeboxTablayout = freeboxTablayout;
    this.freeboxViewpager = freeboxViewpager;
    this.toolbarGiftbox = toolbarGiftbox;
    this.toolbarGiftboxTitle = toolbarGiftboxTitle;
  }

  @NonNull
  public static ActivityFreeboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFreeboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root ViewGroup only supplies layout parameters; with true the
    // inflated view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_freebox, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreeboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFreeboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_freebox, null, false, component);
  }

  public static ActivityFreeboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFreeboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when the view is the root of activity_freebox, otherwise the cast fails.
    return (ActivityFreeboxBinding)bind(component, view, R.layout.activity_freebox);
  }
}
