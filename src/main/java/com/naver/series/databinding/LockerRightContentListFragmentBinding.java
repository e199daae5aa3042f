/*
 * Declares the views and bindable variables of the locker right-content list fragment layout,
 * along with static entry points that inflate or attach it. The concrete subclass supplies the
 * setters, and the getters return whatever the last setter stored. inflate creates the view tree
 * and its binding together. bind wraps a view that already exists, so that view must be the root
 * of this layout.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.locker.RightContentsSortHandler;
import com.naver.series.locker.rental.RightContentsListViewModel;

/**
 * Every view field is final and assigned once in the constructor from views the subclass has
 * located; the two includes are exposed as their own binding types.
 */
public abstract class LockerRightContentListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFilterServiceType;

  @NonNull
  public final ImageButton btnScrollTop;

  @NonNull
  public final Button btnSorting;

  @NonNull
  public final Button btnStartSync;

  @NonNull
  public final TextView descriptionDataInit;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LockerEmptyCoverBaseBinding lockerEmptyCover;

  @NonNull
  public final RecyclerView recyclerviewRightContents;

  @NonNull
  public final TextView rightContentEdit;

  @NonNull
  public final LockerSearchContainerBinding searchContainer;

  @NonNull
  public final TextView titleDataInit;

  /**
   * The handler called by the sort and service-type buttons; the subclass reads it when a click
   * happens rather than binding it to a view.
   */
  @Bindable
  protected RightContentsSortHandler mServiceTypeHandler;

  @Bindable
  protected RightContentsListViewModel mViewModel;

  /**
   * A nullable boxed time; the subclass shows the data-init block when it is null or 0.
   */
  @Bindable
  protected Long mLastSyncTime;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; it is
   * passed through unchanged.
   */
  protected LockerRightContentListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFilterServiceType, ImageButton btnScrollTop, Button btnSorting,
      Button btnStartSync, TextView descriptionDataInit, ConstraintLayout header,
      LockerEmptyCoverBaseBinding lockerEmptyCover, RecyclerView recyclerviewRightContents,
      TextView rightContentEdit, LockerSearchContainerBinding searchContainer,
      TextView titleDataInit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilterServiceType = btnFilterServiceType;
    this.btnScrollTop = btnScrollTop;
    this.btnSorting = btnSorting;
    this.btnStartSync = btnStartSync;
    this.descriptionDataInit = descriptionDataInit;
    this.header = header;
    this.lockerEmptyCover = lockerEmptyCover;
    this.recyclerviewRightContents = recyclerviewRightContents;
    this.rightContentEdit = rightContentEdit;
    this.searchContainer = searchContainer;
    this.titleDataInit = titleDataInit;
  }

  @Nullable
  public RightContentsSortHandler getServiceTypeHandler() {
    return mServiceTypeHandler;
  }

  @Nullable
  public RightContentsListViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Long getLastSyncTime() {
    return mLastSyncTime;
  }

  public abstract void setServiceTypeHandler(@Nullable RightContentsSortHandler serviceTypeHandler);

  public abstract void setViewModel(@Nullable RightContentsListViewModel viewModel);

  public abstract void setLastSyncTime(@Nullable Long lastSyncTime);

  @NonNull
  public static LockerRightContentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LockerRightContentListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LockerRightContentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.locker_right_content_list_fragment and returns the binding
    // for it; with attachToRoot true, the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_right_content_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LockerRightContentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument form, with a null parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_right_content_list_fragment, null, false, component);
  }

  public static LockerRightContentListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockerRightContentListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of locker_right_content_list_fragment, because
    // ViewDataBinding.bind picks the binding from the view's layout.
    return (LockerRightContentListFragmentBinding) ViewDataBinding.bind(component, view, R.layout.locker_right_content_list_fragment);
  }
}
