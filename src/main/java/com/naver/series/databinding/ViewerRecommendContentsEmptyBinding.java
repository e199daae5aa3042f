/*
 * Declares the binding type for the viewer_recommend_contents_empty layout, along with static
 * entry points that either inflate that layout or attach to a view that already exists. Every
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * resource id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), so that lookup lives in one place.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class ViewerRecommendContentsEmptyBinding extends ViewDataBinding {
  protected ViewerRecommendContentsEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewerRecommendContentsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with true and a non-null root the inflated view
    // is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerRecommendContentsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewer_recommend_contents_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerRecommendContentsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerRecommendContentsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached, and the caller
    // must add it to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewer_recommend_contents_empty, null, false, component);
  }

  public static ViewerRecommendContentsEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerRecommendContentsEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects which binding is created for the given view.
    return ViewDataBinding.bind(component, view, R.layout.viewer_recommend_contents_empty);
  }
}
