/*
 * Defines the typed base for the locker storage volume list activity layout. It exposes the
 * toolbar, a title, subtitle and count, a select-all check box, the list, a ComposeView for
 * deletion, and separate content, empty and loading containers. A sub-menu is included as a nested
 * LockerStorageSubmenuBinding. The bindable inputs are a ContentFileStorageViewModel and an
 * Integer count, stored by a subclass's setters. The inflate methods create the layout through the
 * data-binding runtime with no parent.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.locker.storage.volume.ContentFileStorageViewModel;

public abstract class LockerStorageVolumeListActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final ComposeView deleteComposeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final TextView emptyText;

  /**
   * The sub-menu is a nested binding object, not a view. Its round layout and tab layout are
   * reached through it, and its getRoot() gives the included view.
   */
  @NonNull
  public final LockerStorageSubmenuBinding subMenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView editCancelText;

  /**
   * Holds the view model last given to setViewModel. It is null until that setter runs.
   */
  @Bindable
  protected ContentFileStorageViewModel mViewModel;

  /**
   * Holds the count last given to setCount. It is null until that setter runs.
   */
  @Bindable
  protected Integer mCount;

  protected LockerStorageVolumeListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText, ImageView emptyImage,
      TextView countText, CheckBox selectAllCheckBox, ComposeView deleteComposeView,
      RecyclerView recyclerView, ConstraintLayout contentLayout, FrameLayout bottomContainer,
      ConstraintLayout emptyLayout, FrameLayout loadingContainer, TextView emptyText,
      LockerStorageSubmenuBinding subMenu, Toolbar toolbar, TextView toolbarTitle,
      TextView editCancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyImage = emptyImage;
    this.countText = countText;
    this.selectAllCheckBox = selectAllCheckBox;
    this.deleteComposeView = deleteComposeView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.bottomContainer = bottomContainer;
    this.emptyLayout = emptyLayout;
    this.loadingContainer = loadingContainer;
    this.emptyText = emptyText;
    this.subMenu = subMenu;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.editCancelText = editCancelText;
  }

  /**
   * These setters are abstract. A concrete subclass must store each value in its field and
   * schedule the bindings that use it.
   */
  public abstract void setViewModel(@Nullable ContentFileStorageViewModel viewModel);

  public abstract void setCount(@Nullable Integer count);

  @NonNull
  public static LockerStorageVolumeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component, so this works only when no custom component is
    // required.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LockerStorageVolumeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The layout is inflated with no parent and is not attached. The runtime returns the binding
    // created for locker_storage_volume_list_activity, cast to this base type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_storage_volume_list_activity, null, false, _bindingComponent);
  }

  @Nullable
  public ContentFileStorageViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Integer getCount() {
    return mCount;
  }
}
