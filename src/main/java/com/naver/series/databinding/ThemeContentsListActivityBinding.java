/*
 * Declares the typed holder for the theme_contents_list_activity layout: a container, a list, a
 * toolbar with its title, and listOption, which is a nested binding for an included header layout
 * rather than a plain view. The constructor stores all five once in final fields. The short static
 * factories add DataBindingUtil's default component and forward to the deprecated overloads. Those
 * overloads hand R.layout.theme_contents_list_activity to the ViewDataBinding inflate or bind
 * routines.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.core.ui.databinding.SectionFilterHeaderBinding;

public abstract class ThemeContentsListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerList;

  @NonNull
  public final RecyclerView contentsList;

  /**
   * Nested binding of the included section_filter_header layout. The implementation forwards
   * invalidation, pending checks, rebinds and the lifecycle owner to it.
   */
  @NonNull
  public final SectionFilterHeaderBinding listOption;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The local field count passed here covers observable fields only; the four plain views are not
   * counted.
   */
  protected ThemeContentsListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerList, RecyclerView contentsList,
      SectionFilterHeaderBinding listOption, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerList = containerList;
    this.contentsList = contentsList;
    this.listOption = listOption;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ThemeContentsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThemeContentsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ThemeContentsListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeContentsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Final stop for the three-argument and four-argument inflate calls; root and attachToRoot
    // reach the inflater unchanged.
    return ViewDataBinding.<ThemeContentsListActivityBinding>inflateInternal(inflater, R.layout.theme_contents_list_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ThemeContentsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached to any container.
    return ViewDataBinding.<ThemeContentsListActivityBinding>inflateInternal(inflater, R.layout.theme_contents_list_activity, null, false, component);
  }

  @Deprecated
  public static ThemeContentsListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root came from theme_contents_list_activity.
    return (ThemeContentsListActivityBinding)bind(component, view, R.layout.theme_contents_list_activity);
  }
}
