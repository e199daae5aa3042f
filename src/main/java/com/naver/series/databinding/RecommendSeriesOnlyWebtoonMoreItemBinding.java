package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

/**
 * Base type for the recommend_series_only_webtoon_more_item layout. It holds moreIcon and the root
 * moreRoot and declares no variables.
 */
public abstract class RecommendSeriesOnlyWebtoonMoreItemBinding extends ViewDataBinding {
  public final ImageView moreIcon;

  public final ConstraintLayout moreRoot;

  protected RecommendSeriesOnlyWebtoonMoreItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView moreIcon, ConstraintLayout moreRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreIcon = moreIcon;
    this.moreRoot = moreRoot;
  }

  /**
   * Uses the app-wide default DataBindingComponent. When attachToRoot is false, root only supplies
   * layout params.
   */
  public static RecommendSeriesOnlyWebtoonMoreItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Callers should pass in a DataBindingComponent instance.
   */
  @Deprecated
  public static RecommendSeriesOnlyWebtoonMoreItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (RecommendSeriesOnlyWebtoonMoreItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_series_only_webtoon_more_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no parent layout params.
   */
  public static RecommendSeriesOnlyWebtoonMoreItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Callers should pass in a DataBindingComponent instance.
   */
  @Deprecated
  public static RecommendSeriesOnlyWebtoonMoreItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (RecommendSeriesOnlyWebtoonMoreItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_series_only_webtoon_more_item, null, false, component);
  }

  /**
   * view must be the root of recommend_series_only_webtoon_more_item for the cast to hold.
   */
  public static RecommendSeriesOnlyWebtoonMoreItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Callers should pass in a DataBindingComponent instance.
   */
  @Deprecated
  public static RecommendSeriesOnlyWebtoonMoreItemBinding bind(View view,
      Object component) {
    return (RecommendSeriesOnlyWebtoonMoreItemBinding)ViewDataBinding.bind(component, view, R.layout.recommend_series_only_webtoon_more_item);
  }
}
