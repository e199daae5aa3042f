/*
 * Base binding for the recommend_recent_view_empty layout, which exposes no views or variables and
 * offers only static inflate and bind factories. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to ViewDataBinding.inflateInternal or bind and cast the
 * result to this type.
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

public abstract class RecommendRecentViewEmptyBinding extends ViewDataBinding {

  /**
   * _localFieldCount is passed straight to ViewDataBinding; this layout's subclass uses 0.
   */
  protected RecommendRecentViewEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecommendRecentViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendRecentViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to that parent.
    return ViewDataBinding.<RecommendRecentViewEmptyBinding>inflateInternal(inflater, R.layout.recommend_recent_view_empty, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendRecentViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendRecentViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached.
    return ViewDataBinding.<RecommendRecentViewEmptyBinding>inflateInternal(inflater, R.layout.recommend_recent_view_empty, null, false, component);
  }

  public static RecommendRecentViewEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendRecentViewEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from recommend_recent_view_empty.
    return (RecommendRecentViewEmptyBinding)bind(component, view, R.layout.recommend_recent_view_empty);
  }
}
