/*
 * Gives typed access to the scroll guide layout, which exposes no child views, so the class holds
 * only what ViewDataBinding keeps. Its inflate overloads create the view tree from
 * R.layout.layout_novel_viewer_settings_scroll_guide, and its bind overloads wrap a view already
 * inflated from it. Each shorter overload supplies DataBindingUtil's default component.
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

public abstract class LayoutNovelViewerSettingsScrollGuideBinding extends ViewDataBinding {
  protected LayoutNovelViewerSettingsScrollGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutNovelViewerSettingsScrollGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNovelViewerSettingsScrollGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNovelViewerSettingsScrollGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true, the new view is also added to root as a child.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_settings_scroll_guide, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutNovelViewerSettingsScrollGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_settings_scroll_guide, null, false, bindingComponent);
  }

  public static LayoutNovelViewerSettingsScrollGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNovelViewerSettingsScrollGuideBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the binding for a view inflated from this layout, cast to this type.
    return (LayoutNovelViewerSettingsScrollGuideBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_novel_viewer_settings_scroll_guide);
  }
}
