/*
 * Declares the views and two bound variables for the recent-open list fragment, with static
 * factories to inflate or bind its layout. Two fields are bindings of included layouts, an
 * empty-state cover and a sync guide, rather than plain views. The view model and the service-type
 * sort handler are set through abstract setters that a subclass implements. The getters return the
 * protected fields as they stand, which may be null. The overloads without a component supply
 * DataBindingUtil's default component and delegate to the overloads that take one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.series.locker.ServiceTypeWithoutEBookSortHandler;
import com.naver.series.locker.recentread.ui.RecentOpenViewModel;

public abstract class LockerRecentOpenFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnScrollTop;

  @NonNull
  public final Button btnSort;

  @NonNull
  public final FrameLayout layoutRecentOpenContentsSyncGuide;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  /**
   * Binding of the included empty-cover layout; reach its views through this object rather than
   * through the root.
   */
  @NonNull
  public final LockerEmptyCoverBaseBinding lockerEmptyCover;

  @NonNull
  public final RecyclerView recyclerviewLockerRecentOpen;

  /**
   * Binding of the included sync-guide layout; its views are reached through this object.
   */
  @NonNull
  public final LayoutRecentReadSyncGuideBinding sectionRecentOpenContentsSyncGuide;

  @NonNull
  public final TextView textviewRecentOpenEdit;

  @Bindable
  protected ServiceTypeWithoutEBookSortHandler mServiceTypeHandler;

  @Bindable
  protected RecentOpenViewModel mViewModel;

  protected LockerRecentOpenFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnScrollTop, Button btnSort,
      FrameLayout layoutRecentOpenContentsSyncGuide, SwipeRefreshLayout layoutSwipeRefresh,
      LockerEmptyCoverBaseBinding lockerEmptyCover, RecyclerView recyclerviewLockerRecentOpen,
      LayoutRecentReadSyncGuideBinding sectionRecentOpenContentsSyncGuide,
      TextView textviewRecentOpenEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollTop = btnScrollTop;
    this.btnSort = btnSort;
    this.layoutRecentOpenContentsSyncGuide = layoutRecentOpenContentsSyncGuide;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.lockerEmptyCover = lockerEmptyCover;
    this.recyclerviewLockerRecentOpen = recyclerviewLockerRecentOpen;
    this.sectionRecentOpenContentsSyncGuide = sectionRecentOpenContentsSyncGuide;
    this.textviewRecentOpenEdit = textviewRecentOpenEdit;
  }

  public abstract void setServiceTypeHandler(
      @Nullable ServiceTypeWithoutEBookSortHandler serviceTypeHandler);

  @Nullable
  public ServiceTypeWithoutEBookSortHandler getServiceTypeHandler() {
    return mServiceTypeHandler;
  }

  public abstract void setViewModel(@Nullable RecentOpenViewModel viewModel);

  @Nullable
  public RecentOpenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LockerRecentOpenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LockerRecentOpenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockerRecentOpenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LockerRecentOpenFragmentBinding>inflateInternal(inflater, com.naver.series.R.layout.locker_recent_open_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LockerRecentOpenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fragment's layout id; root and attachToRoot behave
    // as they do in LayoutInflater.
    return ViewDataBinding.<LockerRecentOpenFragmentBinding>inflateInternal(inflater, com.naver.series.R.layout.locker_recent_open_fragment, root, attachToRoot, component);
  }

  public static LockerRecentOpenFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockerRecentOpenFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view; the cast assumes the view was inflated from this layout.
    return (LockerRecentOpenFragmentBinding)bind(component, view, com.naver.series.R.layout.locker_recent_open_fragment);
  }
}
