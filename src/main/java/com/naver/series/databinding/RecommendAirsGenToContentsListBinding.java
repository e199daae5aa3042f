/*
 * Base binding for the recommend_airs_gen_to_contents_list layout. It holds the title text, two
 * recycler views with their rounded containers, and the single bindable list item, whose setter
 * each concrete layout variant implements. The static inflate and bind methods go through
 * ViewDataBinding and use DataBindingUtil's default component unless a caller passes one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.common.widget.RoundConstraintLayout;
import com.naver.series.recommend.model.RecommendHomeItem;

public abstract class RecommendAirsGenToContentsListBinding extends ViewDataBinding {
  public final RecyclerView rankingRecyclerview;

  public final RecyclerView rankingRecyclerview2;

  public final RoundConstraintLayout rankingRecyclerviewContainer;

  /**
   * May be null: the default-layout binding passes null here, and only the sw600dp binding
   * supplies a view.
   */
  public final RoundConstraintLayout rankingRecyclerviewContainer2;

  public final TextView titleText;

  /**
   * Written only by the concrete setter, which also marks it dirty and schedules a rebind; the
   * getter returns it as stored, including null.
   */
  @Bindable
  protected RecommendHomeItem.AirsGenToContentsList mGenToContents;

  protected RecommendAirsGenToContentsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rankingRecyclerview, RecyclerView rankingRecyclerview2,
      RoundConstraintLayout rankingRecyclerviewContainer,
      RoundConstraintLayout rankingRecyclerviewContainer2, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingRecyclerview = rankingRecyclerview;
    this.rankingRecyclerview2 = rankingRecyclerview2;
    this.rankingRecyclerviewContainer = rankingRecyclerviewContainer;
    this.rankingRecyclerviewContainer2 = rankingRecyclerviewContainer2;
    this.titleText = titleText;
  }

  public abstract void setGenToContents(
      RecommendHomeItem.AirsGenToContentsList genToContents);

  public RecommendHomeItem.AirsGenToContentsList getGenToContents() {
    return mGenToContents;
  }

  /**
   * The non-deprecated overloads pass the default component; the deprecated ones let a caller
   * supply their own.
   */
  public static RecommendAirsGenToContentsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendAirsGenToContentsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (RecommendAirsGenToContentsListBinding)ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.recommend_airs_gen_to_contents_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  public static RecommendAirsGenToContentsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendAirsGenToContentsListBinding inflate(LayoutInflater inflater,
      Object component) {
    return (RecommendAirsGenToContentsListBinding)ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.recommend_airs_gen_to_contents_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static RecommendAirsGenToContentsListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendAirsGenToContentsListBinding bind(View view,
      Object component) {
    return (RecommendAirsGenToContentsListBinding)bind(component, view, com.naver.series.R.layout.recommend_airs_gen_to_contents_list);
  }
}
