/*
 * Base binding for the recommend_recent_view_more_item layout, exposing its single moreIcon
 * ImageView and static factories that inflate or bind the layout. Factories without a component
 * pass DataBindingUtil.getDefaultComponent() on to ViewDataBinding.inflateInternal or bind and
 * return the result as this type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class RecommendRecentViewMoreItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass maps; it never changes afterward.
   */
  @NonNull
  public final ImageView moreIcon;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and moreIcon arrives already located by the
   * subclass.
   */
  protected RecommendRecentViewMoreItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView moreIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreIcon = moreIcon;
  }

  @NonNull
  public static RecommendRecentViewMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendRecentViewMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated item is added to that parent.
    return ViewDataBinding.<RecommendRecentViewMoreItemBinding>inflateInternal(inflater, R.layout.recommend_recent_view_more_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendRecentViewMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendRecentViewMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the item unattached.
    return ViewDataBinding.<RecommendRecentViewMoreItemBinding>inflateInternal(inflater, R.layout.recommend_recent_view_more_item, null, false, component);
  }

  public static RecommendRecentViewMoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendRecentViewMoreItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from recommend_recent_view_more_item.
    return (RecommendRecentViewMoreItemBinding)bind(component, view, R.layout.recommend_recent_view_more_item);
  }
}
