/*
 * Abstract data-binding type for recommend_series_only_webtoon_contents_item. It holds four views,
 * the binding of an included bottom-badge layout, and three variables: event log, click handler
 * and contents. The constructor stores the views a subclass found and forwards the rest to
 * ViewDataBinding. Each variable has a getter that returns its protected field and an abstract
 * setter, so a subclass decides how setting it is bound. The static inflate and bind overloads go
 * through ViewDataBinding with this layout id, using DataBindingUtil's default component when none
 * is given.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

/**
 * Data-binding base for recommend_series_only_webtoon_contents_item: the views its binding holds and the variables set on it.
 */
public abstract class RecommendSeriesOnlyWebtoonContentsItemBinding extends ViewDataBinding {
  /**
   * This is a LayoutItemBottomBadgeBinding, not a view: the included layout's own binding, whose
   * views are reached through its fields.
   */
  @NonNull
  public final com.naver.series.databinding.LayoutItemBottomBadgeBinding bottomBadge;

  @NonNull
  public final android.widget.ImageView propertyBadge;

  @NonNull
  public final android.widget.ImageView propertyBadgePrize;

  @NonNull
  public final com.naver.series.core.ui.widget.RoundImageView thumbnail;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Each of the three bindable fields stays null until its setter assigns it, and each getter
   * returns the field unchanged.
   */
  @Bindable
  protected com.naver.series.core.nstat.NdsEventModel mEventLog;

  @Bindable
  protected com.naver.series.home.common.ItemClickHandler mItemClickHandler;

  @Bindable
  protected com.naver.series.data.model.contents.ContentsVO mContents;

  protected RecommendSeriesOnlyWebtoonContentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.naver.series.databinding.LayoutItemBottomBadgeBinding bottomBadge,
      android.widget.ImageView propertyBadge, android.widget.ImageView propertyBadgePrize,
      com.naver.series.core.ui.widget.RoundImageView thumbnail, android.widget.TextView titleText) {
    // The superclass is set up first, then each of the five views is stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBadge = bottomBadge;
    this.propertyBadge = propertyBadge;
    this.propertyBadgePrize = propertyBadgePrize;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  /**
   * Like the other two setters, this is abstract; a concrete subclass supplies how the value is
   * stored and bound.
   */
  public abstract void setEventLog(@Nullable com.naver.series.core.nstat.NdsEventModel eventLog);

  @Nullable
  public com.naver.series.core.nstat.NdsEventModel getEventLog() {
    return mEventLog;
  }

  public abstract void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler itemClickHandler);

  @Nullable
  public com.naver.series.home.common.ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public abstract void setContents(@Nullable com.naver.series.data.model.contents.ContentsVO contents);

  @Nullable
  public com.naver.series.data.model.contents.ContentsVO getContents() {
    return mContents;
  }

  @NonNull
  public static RecommendSeriesOnlyWebtoonContentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendSeriesOnlyWebtoonContentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the inflated item to root only when attachToRoot is true.
    return ViewDataBinding.<RecommendSeriesOnlyWebtoonContentsItemBinding>inflateInternal(inflater, R.layout.recommend_series_only_webtoon_contents_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendSeriesOnlyWebtoonContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendSeriesOnlyWebtoonContentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the caller, for example a list adapter, places the returned
    // root.
    return ViewDataBinding.<RecommendSeriesOnlyWebtoonContentsItemBinding>inflateInternal(inflater, R.layout.recommend_series_only_webtoon_contents_item, null, false, component);
  }

  public static RecommendSeriesOnlyWebtoonContentsItemBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RecommendSeriesOnlyWebtoonContentsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for view, and the result is cast to this type.
    return (RecommendSeriesOnlyWebtoonContentsItemBinding)bind(component, view, R.layout.recommend_series_only_webtoon_contents_item);
  }
}
