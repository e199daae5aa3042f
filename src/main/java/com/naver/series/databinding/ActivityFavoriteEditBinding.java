/*
 * Declares the bindings for the layout activity_favorite_edit: eight views found in it and two
 * bindable values, a checked-item count and an all-checked state. The concrete subclass supplies
 * the setters for both values. Instances come from the inflate overloads, which inflate the
 * layout, or from bind on an existing view. The shorter overloads supply DataBindingUtil's default
 * component and then take the same path as the longer ones.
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

import com.naver.series.R;

public abstract class ActivityFavoriteEditBinding extends ViewDataBinding {
  /**
   * The select-all checkbox; its checked state follows mIsAllChecked on each rebind.
   */
  @NonNull
  public final CheckBox checkboxFavoriteEditSelectAll;

  /**
   * The action area; its background and whether it takes clicks follow the checked count.
   */
  @NonNull
  public final ConstraintLayout layoutLockerFavoriteEditAction;

  @NonNull
  public final RecyclerView recyclerviewLockerFavoriteEdit;

  @NonNull
  public final TextView textviewLockerFavoriteEdit;

  @NonNull
  public final TextView textviewLockerFavoriteEditCancel;

  /**
   * Label that shows the checked count as text and is shown or hidden by that count.
   */
  @NonNull
  public final TextView textviewLockerFavoriteEditCount;

  @NonNull
  public final Toolbar toolbarHome;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Boxed so that null is allowed; the subclass reads null as 0 when binding.
   */
  @Bindable
  protected Integer mCheckedCount;

  /**
   * Boxed as well; null is read as false, which leaves the checkbox unchecked.
   */
  @Bindable
  protected Boolean mIsAllChecked;

  protected ActivityFavoriteEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxFavoriteEditSelectAll, ConstraintLayout layoutLockerFavoriteEditAction,
      RecyclerView recyclerviewLockerFavoriteEdit, TextView textviewLockerFavoriteEdit,
      TextView textviewLockerFavoriteEditCancel, TextView textviewLockerFavoriteEditCount,
      Toolbar toolbarHome, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxFavoriteEditSelectAll = checkboxFavoriteEditSelectAll;
    this.layoutLockerFavoriteEditAction = layoutLockerFavoriteEditAction;
    this.recyclerviewLockerFavoriteEdit = recyclerviewLockerFavoriteEdit;
    this.textviewLockerFavoriteEdit = textviewLockerFavoriteEdit;
    this.textviewLockerFavoriteEditCancel = textviewLockerFavoriteEditCancel;
    this.textviewLockerFavoriteEditCount = textviewLockerFavoriteEditCount;
    this.toolbarHome = toolbarHome;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations store the count and request a rebind; no view changes until that rebind runs.
   */
  public abstract void setCheckedCount(@Nullable Integer checkedCount);

  @Nullable
  public Integer getCheckedCount() {
    return mCheckedCount;
  }

  public abstract void setIsAllChecked(@Nullable Boolean isAllChecked);

  @Nullable
  public Boolean getIsAllChecked() {
    return mIsAllChecked;
  }

  @NonNull
  public static ActivityFavoriteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFavoriteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root ViewGroup only supplies layout parameters; with true the
    // inflated view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_favorite_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavoriteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFavoriteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_favorite_edit, null, false, component);
  }

  public static ActivityFavoriteEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavoriteEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_favorite_edit for this cast to succeed.
    return (ActivityFavoriteEditBinding)bind(component, view, R.layout.activity_favorite_edit);
  }
}
