/*
 * Holds the app bar, cancel button, fragment container, title and toolbar of the scrap edit
 * screen, plus one bindable Integer check count. Instances come from inflating
 * locker_scrap_edit_activity or from wrapping a view already inflated from it. The count is pushed
 * through the abstract setCheckCount, and a concrete subclass decides how it reaches the views.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.R;

public abstract class LockerScrapEditActivityBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbarLockerScrapEdit;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbarHome;

  /**
   * getCheckCount returns this as stored, so it is null until setCheckCount runs. Callers that
   * unbox it must handle null.
   */
  @Bindable
  protected Integer mCheckCount;

  /**
   * Stores the views a subclass has located. _localFieldCount goes to the base class, which uses
   * it to size its observable tracking.
   */
  protected LockerScrapEditActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLockerScrapEdit, TextView buttonCancel,
      FragmentContainerView fragmentContainer, TextView textviewTitle, Toolbar toolbarHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLockerScrapEdit = appbarLockerScrapEdit;
    this.buttonCancel = buttonCancel;
    this.fragmentContainer = fragmentContainer;
    this.textviewTitle = textviewTitle;
    this.toolbarHome = toolbarHome;
  }

  /**
   * Abstract: a concrete subclass supplies how the count is stored and bound.
   */
  public abstract void setCheckCount(@Nullable Integer checkCount);

  @Nullable
  public Integer getCheckCount() {
    return mCheckCount;
  }

  /**
   * Uses the default component. With attachToRoot false, root only provides layout parameters and
   * the root view stays detached.
   */
  @NonNull
  public static LockerScrapEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LockerScrapEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockerScrapEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_scrap_edit_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LockerScrapEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_scrap_edit_activity, null, false, component);
  }

  /**
   * The layout id passed along selects the binding that is built, so the view must come from
   * locker_scrap_edit_activity.
   */
  public static LockerScrapEditActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockerScrapEditActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LockerScrapEditActivityBinding)ViewDataBinding.bind(component, view, R.layout.locker_scrap_edit_activity);
  }
}
