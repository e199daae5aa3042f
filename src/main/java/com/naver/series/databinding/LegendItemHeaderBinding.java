/*
 * Declares the view handle for the legend_item_header layout, which is a single background
 * ImageView. It also holds the static inflate and bind entry points. Every path resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.legend_item_header.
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

public abstract class LegendItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewLegendNovelsBackground;

  protected LegendItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewLegendNovelsBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    // Filled from slot 1 of the mapped views in the Impl constructor.
    this.imageviewLegendNovelsBackground = imageviewLegendNovelsBackground;
  }

  @NonNull
  public static LegendItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LegendItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LegendItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to the given parent only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.legend_item_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LegendItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.legend_item_header, null, false, component);
  }

  public static LegendItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LegendItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from legend_item_header.
    return (LegendItemHeaderBinding)bind(component, view, R.layout.legend_item_header);
  }
}
