/*
 * Declares typed handles for the background image settings layout: a RecyclerView container and a
 * divider view. Static helpers inflate R.layout.layout_image_extract_settings_background_image or
 * bind a view already built from it. Inflate overloads end in ViewDataBinding.inflateInternal and
 * bind overloads end in ViewDataBinding.bind, with DataBindingUtil's default component filled in
 * when none is passed. The layout has no bindable variables.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class LayoutImageExtractSettingsBackgroundImageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView backgroundImageContainer;

  @NonNull
  public final View divider;

  protected LayoutImageExtractSettingsBackgroundImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView backgroundImageContainer, View divider) {
    // Both views are resolved by the subclass and stored once in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageContainer = backgroundImageContainer;
    this.divider = divider;
  }

  @NonNull
  public static LayoutImageExtractSettingsBackgroundImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the view gets no parent and is not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImageExtractSettingsBackgroundImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends layout params, and attachToRoot true also adds the view to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImageExtractSettingsBackgroundImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_image_extract_settings_background_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutImageExtractSettingsBackgroundImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_image_extract_settings_background_image, null, false, component);
  }

  public static LayoutImageExtractSettingsBackgroundImageBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImageExtractSettingsBackgroundImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.layout_image_extract_settings_background_image);
  }
}
