/*
 * Holds the radio button and frame layout of the item_image_extract_settings_background_image
 * layout, plus one bindable ImageExtractAssetUiState item. The static bind and inflate overloads
 * without a component pass DataBindingUtil's default component to deprecated overloads, which
 * resolve this layout's id and cast the result to this type. The item is written only through the
 * abstract setItem, which the concrete subclass implements by marking the thumbnail dirty and
 * requesting a rebind. getItem returns the last value set, or null before any call.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.ui.novel.extract.model.ImageExtractAssetUiState;

public abstract class ItemImageExtractSettingsBackgroundImageBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton backgroundImageBorder;

  @NonNull
  public final FrameLayout layoutBackgroundImage;

  @Bindable
  protected ImageExtractAssetUiState mItem;

  protected ItemImageExtractSettingsBackgroundImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton backgroundImageBorder, FrameLayout layoutBackgroundImage) {
    // The concrete subclass passes 0 here, because the item is not observed field by field.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageBorder = backgroundImageBorder;
    this.layoutBackgroundImage = layoutBackgroundImage;
  }

  public static ItemImageExtractSettingsBackgroundImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageExtractSettingsBackgroundImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageExtractSettingsBackgroundImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding built for this layout id is of this type.
    return (ItemImageExtractSettingsBackgroundImageBinding)bind(component, view, R.layout.item_image_extract_settings_background_image);
  }

  @Deprecated
  @NonNull
  public static ItemImageExtractSettingsBackgroundImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemImageExtractSettingsBackgroundImageBinding)inflateInternal(inflater, R.layout.item_image_extract_settings_background_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageExtractSettingsBackgroundImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageExtractSettingsBackgroundImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not attached, so the caller adds
    // it to a container.
    return (ItemImageExtractSettingsBackgroundImageBinding)inflateInternal(inflater, R.layout.item_image_extract_settings_background_image, null, false, component);
  }

  /**
   * Implementations must store the item in mItem and schedule a rebind so that the thumbnail
   * follows it.
   */
  public abstract void setItem(@Nullable ImageExtractAssetUiState item);

  @Nullable
  public ImageExtractAssetUiState getItem() {
    return mItem;
  }
}
