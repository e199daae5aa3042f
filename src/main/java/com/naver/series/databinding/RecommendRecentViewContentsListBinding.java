/*
 * Base type for the recently viewed contents section binding: it holds the layout's views as
 * public final fields, keeps the ui state variable and offers static factories for the
 * recommend_recent_view_contents_list layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one, and those call
 * ViewDataBinding.inflateInternal or bind. A concrete subclass supplies setUiState and the view
 * updates.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.recommend.ui.RecentViewContentsListUiState;

public abstract class RecommendRecentViewContentsListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adRecentBottom;

  @NonNull
  public final FrameLayout layoutReecntOpenContentsSyncGuide;

  @NonNull
  public final Button more;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding for the included sync guide layout, not a view; the subclass forwards
   * invalidation, pending checks and lifecycle owner to it.
   */
  @NonNull
  public final LayoutRecentReadSyncGuideBinding sectionRecentOpenContentsSyncGuide;

  @NonNull
  public final TextView titleText;

  /**
   * Read by getUiState; only subclasses assign it, through setUiState.
   */
  @Bindable
  protected RecentViewContentsListUiState mUiState;

  /**
   * _localFieldCount is the number of observed slots the subclass will use; the subclass passes
   * the views positionally from its mapped bindings array.
   */
  protected RecommendRecentViewContentsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adRecentBottom, FrameLayout layoutReecntOpenContentsSyncGuide,
      Button more, RecyclerView recyclerView, LayoutRecentReadSyncGuideBinding sectionRecentOpenContentsSyncGuide,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adRecentBottom = adRecentBottom;
    this.layoutReecntOpenContentsSyncGuide = layoutReecntOpenContentsSyncGuide;
    this.more = more;
    this.recyclerView = recyclerView;
    this.sectionRecentOpenContentsSyncGuide = sectionRecentOpenContentsSyncGuide;
    this.titleText = titleText;
  }

  public abstract void setUiState(@Nullable RecentViewContentsListUiState uiState);

  @Nullable
  public RecentViewContentsListUiState getUiState() {
    return mUiState;
  }

  /**
   * As with LayoutInflater, attachToRoot true with a non-null root adds the inflated layout to
   * that parent.
   */
  @NonNull
  public static RecommendRecentViewContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendRecentViewContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendRecentViewContentsListBinding>inflateInternal(inflater, R.layout.recommend_recent_view_contents_list, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendRecentViewContentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendRecentViewContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back unattached for the
    // caller to place.
    return ViewDataBinding.<RecommendRecentViewContentsListBinding>inflateInternal(inflater, R.layout.recommend_recent_view_contents_list, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the overload below expects that view to
   * come from recommend_recent_view_contents_list.
   */
  public static RecommendRecentViewContentsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendRecentViewContentsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecommendRecentViewContentsListBinding)bind(component, view, R.layout.recommend_recent_view_contents_list);
  }
}
