/*
 * Declares the binding for the webtoon contents list layout: public fields for the more button,
 * the contents RecyclerView and the title image, plus two bindable variables, a list feature and a
 * presenter, each with a getter. Static bind and inflate factories without a component argument
 * delegate to overloads that pass DataBindingUtil's default component. Those overloads call
 * ViewDataBinding with R.layout.recommend_series_only_webtoon_contents_list, and subclasses supply
 * the setters.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class RecommendSeriesOnlyWebtoonContentsListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMore;

  @NonNull
  public final RecyclerView contentsRecyclerview;

  @NonNull
  public final ImageView imageTitle;

  /**
   * Holds the value last given to setFeature by the implementing class; may be null.
   */
  @Bindable
  protected RecommendHomeSectionFeature.SeriesOnlyWebtoonListFeature mFeature;

  @Bindable
  protected RecommendItemPresenter mPresenter;

  /**
   * _localFieldCount is how many fields the subclass observes. The views are those the subclass
   * located in the inflated layout.
   */
  protected RecommendSeriesOnlyWebtoonContentsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnMore, RecyclerView contentsRecyclerview,
      ImageView imageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.contentsRecyclerview = contentsRecyclerview;
    this.imageTitle = imageTitle;
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static RecommendSeriesOnlyWebtoonContentsListBinding bind(@NonNull View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendSeriesOnlyWebtoonContentsListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from this layout.
    return (RecommendSeriesOnlyWebtoonContentsListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.recommend_series_only_webtoon_contents_list);
  }

  @NonNull
  public static RecommendSeriesOnlyWebtoonContentsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public RecommendHomeSectionFeature.SeriesOnlyWebtoonListFeature getFeature() {
    return mFeature;
  }

  @Nullable
  public RecommendItemPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setFeature(
      @Nullable RecommendHomeSectionFeature.SeriesOnlyWebtoonListFeature feature);

  public abstract void setPresenter(@Nullable RecommendItemPresenter presenter);

  @NonNull
  @Deprecated
  public static RecommendSeriesOnlyWebtoonContentsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (RecommendSeriesOnlyWebtoonContentsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_series_only_webtoon_contents_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RecommendSeriesOnlyWebtoonContentsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendSeriesOnlyWebtoonContentsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent is given, so the view is created detached and without parent layout parameters.
    return (RecommendSeriesOnlyWebtoonContentsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_series_only_webtoon_contents_list, null, false, bindingComponent);
  }
}
