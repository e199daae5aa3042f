/*
 * Declares the view fields and the selected-count variable for the recent-open edit screen, plus
 * static factories that inflate or bind its layout. A subclass hands each typed view to the
 * constructor, which stores it as a final field. The count is written only through the abstract
 * setter, which the implementation uses to schedule a rebind. The inflate and bind overloads
 * without a component fill in DataBindingUtil's default component and then fall through to the
 * component-taking overloads.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class LockerRecentOpenEditActivityBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbarLockerRecentOpenEdit;

  @NonNull
  public final CheckBox checkboxRecentOpenEditSelectAll;

  @NonNull
  public final ConstraintLayout layoutLockerRecentOpenEditAction;

  @NonNull
  public final RecyclerView recyclerviewLockerRecentOpenEdit;

  @NonNull
  public final TextView textviewLockerRecentOpenEdit;

  @NonNull
  public final TextView textviewLockerRecentOpenEditCancel;

  @NonNull
  public final TextView textviewLockerRecentOpenEditCount;

  @NonNull
  public final Toolbar toolbarHome;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Holds the last value given to setSelectedCount; it may be null, and getSelectedCount returns
   * it unchanged.
   */
  @Bindable
  protected Integer mSelectedCount;

  protected LockerRecentOpenEditActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLockerRecentOpenEdit,
      CheckBox checkboxRecentOpenEditSelectAll, ConstraintLayout layoutLockerRecentOpenEditAction,
      RecyclerView recyclerviewLockerRecentOpenEdit, TextView textviewLockerRecentOpenEdit,
      TextView textviewLockerRecentOpenEditCancel, TextView textviewLockerRecentOpenEditCount,
      Toolbar toolbarHome, TextView toolbarTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLockerRecentOpenEdit = appbarLockerRecentOpenEdit;
    this.checkboxRecentOpenEditSelectAll = checkboxRecentOpenEditSelectAll;
    this.layoutLockerRecentOpenEditAction = layoutLockerRecentOpenEditAction;
    this.recyclerviewLockerRecentOpenEdit = recyclerviewLockerRecentOpenEdit;
    this.textviewLockerRecentOpenEdit = textviewLockerRecentOpenEdit;
    this.textviewLockerRecentOpenEditCancel = textviewLockerRecentOpenEditCancel;
    this.textviewLockerRecentOpenEditCount = textviewLockerRecentOpenEditCount;
    this.toolbarHome = toolbarHome;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The implementation stores the value, sets its dirty bit, notifies listeners and requests a
   * rebind.
   */
  public abstract void setSelectedCount(@Nullable Integer selectedCount);

  @Nullable
  public Integer getSelectedCount() {
    return mSelectedCount;
  }

  @NonNull
  public static LockerRecentOpenEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LockerRecentOpenEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockerRecentOpenEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout with no parent and no attachment; the component is passed through to the
    // binding.
    return ViewDataBinding.<LockerRecentOpenEditActivityBinding>inflateInternal(inflater, com.naver.series.R.layout.locker_recent_open_edit_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LockerRecentOpenEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root as well as bound.
    return ViewDataBinding.<LockerRecentOpenEditActivityBinding>inflateInternal(inflater, com.naver.series.R.layout.locker_recent_open_edit_activity, root, attachToRoot, component);
  }

  public static LockerRecentOpenEditActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockerRecentOpenEditActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from this layout.
    return (LockerRecentOpenEditActivityBinding)bind(component, view, com.naver.series.R.layout.locker_recent_open_edit_activity);
  }
}
