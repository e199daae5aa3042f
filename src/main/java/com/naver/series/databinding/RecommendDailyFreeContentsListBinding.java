/*
 * Holds typed references to the views of the recommend_daily_free_contents_list layout and its two
 * bindable variables, the feature and the presenter, and offers static inflate and bind factories
 * for that layout. The overloads without a component pass DataBindingUtil's default component to
 * the overloads that call ViewDataBinding directly and cast the result. The subclass supplies the
 * setters and decides how each variable schedules a rebind.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.recommend.RecommendItemPresenter;
import com.naver.series.recommend.ui.RecommendHomeSectionFeature;

/**
 * Every view field here is NonNull, since the one implementation in this package fills all five.
 */
public abstract class RecommendDailyFreeContentsListBinding extends ViewDataBinding {
  /**
   * The implementation maps this view by id only and binds nothing to it.
   */
  @NonNull
  public final FrameLayout adDailyFreeBottom;

  /**
   * Its click listener is set by the subclass and forwards clicks to the presenter.
   */
  @NonNull
  public final TextView btnMore;

  @NonNull
  public final RecyclerView contentsRecyclerview;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected RecommendHomeSectionFeature.DailyFreeContentsListFeature mFeature;

  @Bindable
  protected RecommendItemPresenter mPresenter;

  /**
   * The subclass passes 1 for _localFieldCount: one observed slot, for the feature.
   */
  protected RecommendDailyFreeContentsListBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull FrameLayout adDailyFreeBottom,
      @NonNull TextView btnMore, @NonNull RecyclerView contentsRecyclerview,
      @NonNull TextView labelDescription, @NonNull TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adDailyFreeBottom = adDailyFreeBottom;
    this.btnMore = btnMore;
    this.contentsRecyclerview = contentsRecyclerview;
    this.labelDescription = labelDescription;
    this.titleText = titleText;
  }

  @Nullable
  public RecommendHomeSectionFeature.DailyFreeContentsListFeature getFeature() {
    return mFeature;
  }

  public abstract void setFeature(
      @Nullable RecommendHomeSectionFeature.DailyFreeContentsListFeature feature);

  @Nullable
  public RecommendItemPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable RecommendItemPresenter presenter);

  @NonNull
  public static RecommendDailyFreeContentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendDailyFreeContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, and no parent layout params
    // are applied to it.
    return (RecommendDailyFreeContentsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_daily_free_contents_list, null, false, component);
  }

  @NonNull
  public static RecommendDailyFreeContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendDailyFreeContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root right away.
    return (RecommendDailyFreeContentsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_daily_free_contents_list, root, attachToRoot, component);
  }

  public static RecommendDailyFreeContentsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendDailyFreeContentsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout.
    return (RecommendDailyFreeContentsListBinding)ViewDataBinding.bind(component, view, R.layout.recommend_daily_free_contents_list);
  }
}
