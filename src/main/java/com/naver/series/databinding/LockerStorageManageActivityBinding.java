/*
 * Defines the typed base for the locker storage management activity layout. It exposes the
 * toolbar, list header, list, select-all check box, delete button and a ComposeView used for the
 * delete action. There are two bindable inputs, a LocalContentsViewModel and an Integer count. A
 * concrete subclass uses them to decide whether the delete button is enabled. The inflate methods
 * create the whole activity layout through the data-binding runtime.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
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
import com.naver.series.locker.storage.LocalContentsViewModel;

public abstract class LockerStorageManageActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attentionButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final ComposeView deleteComposeView;

  @NonNull
  public final TextView editCancelText;

  @NonNull
  public final ConstraintLayout listHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The view model and the count are bindable inputs. They are null until the concrete setters
   * store them, and the getters return whatever was last set.
   */
  @Bindable
  protected LocalContentsViewModel mViewModel;

  /**
   * This count is separate from the view model's contents count. The subclass checks both when it
   * decides whether the delete button is enabled.
   */
  @Bindable
  protected Integer mCount;

  protected LockerStorageManageActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView attentionButton, TextView deleteButton,
      CheckBox selectAllCheckBox, ComposeView deleteComposeView, TextView editCancelText,
      ConstraintLayout listHeader, RecyclerView recyclerView, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionButton = attentionButton;
    this.deleteButton = deleteButton;
    this.selectAllCheckBox = selectAllCheckBox;
    this.deleteComposeView = deleteComposeView;
    this.editCancelText = editCancelText;
    this.listHeader = listHeader;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * A subclass implements these setters so that they mark their dirty bits and request a rebind.
   */
  public abstract void setViewModel(@Nullable LocalContentsViewModel viewModel);

  public abstract void setCount(@Nullable Integer count);

  @NonNull
  public static LockerStorageManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component, so this works only when no custom component is
    // required.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LockerStorageManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The layout is inflated with no parent and is not attached. This suits passing the result's
    // root to an activity's setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_storage_manage_activity, null, false, _bindingComponent);
  }

  @Nullable
  public LocalContentsViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Integer getCount() {
    return mCount;
  }
}
