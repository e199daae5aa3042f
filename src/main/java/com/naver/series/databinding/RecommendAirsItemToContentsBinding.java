/*
 * Abstract binding for the recommend_airs_item_to_contents layout. It holds four bindable inputs
 * (recommendation info, contents, event model and click handler), with getters here and setters
 * left to a concrete subclass. It exposes no view fields. The static inflate and bind methods
 * create or attach the binding for that layout through ViewDataBinding, using DataBindingUtil's
 * default component unless one is given.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;
import com.naver.series.recommend.model.RecommendInfo;

public abstract class RecommendAirsItemToContentsBinding extends ViewDataBinding {
  /**
   * Like the other inputs, written only through its abstract setter; the getter returns whatever
   * was last set, even null.
   */
  @Bindable
  protected RecommendInfo mRecommendInfo;

  @Bindable
  protected Contents mContents;

  @Bindable
  protected NdsEventModel mNdsEventModel;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  /**
   * Passes the local observable field count through; no views are captured, so callers reach views
   * through the root.
   */
  protected RecommendAirsItemToContentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRecommendInfo(RecommendInfo recommendInfo);

  public RecommendInfo getRecommendInfo() {
    return mRecommendInfo;
  }

  public abstract void setContents(Contents contents);

  public Contents getContents() {
    return mContents;
  }

  public abstract void setNdsEventModel(NdsEventModel ndsEventModel);

  public NdsEventModel getNdsEventModel() {
    return mNdsEventModel;
  }

  public abstract void setItemClickHandler(ItemClickHandler itemClickHandler);

  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  /**
   * The inflation overloads delegate to the deprecated forms with the default component; the
   * one-argument form inflates without a parent.
   */
  public static RecommendAirsItemToContentsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendAirsItemToContentsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (RecommendAirsItemToContentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_airs_item_to_contents, root, attachToRoot, component);
  }

  public static RecommendAirsItemToContentsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendAirsItemToContentsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (RecommendAirsItemToContentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_airs_item_to_contents, null, false, component);
  }

  /**
   * Attaches the binding to a view already inflated from this layout.
   */
  public static RecommendAirsItemToContentsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendAirsItemToContentsBinding bind(View view,
      Object component) {
    return (RecommendAirsItemToContentsBinding)bind(component, view, R.layout.recommend_airs_item_to_contents);
  }
}
