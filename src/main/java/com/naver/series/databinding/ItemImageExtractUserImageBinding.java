/*
 * Exposes three views of the item_image_extract_user_image layout as public final fields: a radio
 * button, a frame layout and the user ImageView. The bind and inflate overloads without a
 * component forward DataBindingUtil's default component to deprecated overloads. Those overloads
 * hand this layout's id to ViewDataBinding's bind or inflateInternal and cast the result to this
 * type. Unlike the other two image-extract bindings here, it keeps the image view public, and it
 * declares no bindable variables.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class ItemImageExtractUserImageBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton backgroundImageBorder;

  @NonNull
  public final FrameLayout layoutBackgroundImage;

  @NonNull
  public final ImageView userImage;

  /**
   * Subclasses pass the three views found in the layout; because the fields are final, they are
   * set only here.
   */
  protected ItemImageExtractUserImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton backgroundImageBorder, FrameLayout layoutBackgroundImage,
      ImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageBorder = backgroundImageBorder;
    this.layoutBackgroundImage = layoutBackgroundImage;
    this.userImage = userImage;
  }

  public static ItemImageExtractUserImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageExtractUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageExtractUserImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding made for this layout id has this type.
    return (ItemImageExtractUserImageBinding)bind(component, view, R.layout.item_image_extract_user_image);
  }

  @Deprecated
  @NonNull
  public static ItemImageExtractUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemImageExtractUserImageBinding)inflateInternal(inflater, R.layout.item_image_extract_user_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageExtractUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageExtractUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container.
    return (ItemImageExtractUserImageBinding)inflateInternal(inflater, R.layout.item_image_extract_user_image, null, false, component);
  }
}
