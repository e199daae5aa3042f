/*
 * Exposes the radio button and frame layout of the item_image_extract_load_image layout as final
 * fields, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. The bind overload without a component, and the inflate overloads without one,
 * pass DataBindingUtil's default component to deprecated counterparts. Those counterparts hand
 * this layout's id to ViewDataBinding's bind or inflateInternal and cast the result to this type.
 * A concrete subclass supplies the view references through the protected constructor.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class ItemImageExtractLoadImageBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton backgroundImageBorder;

  @NonNull
  public final FrameLayout layoutBackgroundImage;

  protected ItemImageExtractLoadImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton backgroundImageBorder, FrameLayout layoutBackgroundImage) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ItemImageExtractLoadImageBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageBorder = backgroundImageBorder;
    this.layoutBackgroundImage = layoutBackgroundImage;
  }

  public static ItemImageExtractLoadImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageExtractLoadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageExtractLoadImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding ViewDataBinding builds for this layout id is of this type.
    return (ItemImageExtractLoadImageBinding)bind(component, view, R.layout.item_image_extract_load_image);
  }

  @Deprecated
  @NonNull
  public static ItemImageExtractLoadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemImageExtractLoadImageBinding)inflateInternal(inflater, R.layout.item_image_extract_load_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageExtractLoadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageExtractLoadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a root view that is not yet in any container,
    // so the caller must add it.
    return (ItemImageExtractLoadImageBinding)inflateInternal(inflater, R.layout.item_image_extract_load_image, null, false, component);
  }
}
