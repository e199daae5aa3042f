/*
 * Abstract binding type for the popup_home_dialog resource. It exposes two close TextViews, a
 * banner ImageView and the banner section container. It holds one bindable variable, frontPopup,
 * whose setter the subclass implements to drive the banner image. The static factories pass
 * DataBindingUtil's default component on to ViewDataBinding.inflateInternal or bind with the
 * layout id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.recommend.model.FrontPopup;

public abstract class PopupHomeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView closeWithBlock;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ConstraintLayout sectionBanner;

  /**
   * The last value passed to setFrontPopup. It is null until one is set.
   */
  @Bindable
  protected FrontPopup frontPopup;

  /**
   * Views arrive already resolved. The layout's ImageView is passed in as imgBanner.
   */
  protected PopupHomeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, TextView closeWithBlock, ImageView imgBanner,
      ConstraintLayout sectionBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.closeWithBlock = closeWithBlock;
    this.imgBanner = imgBanner;
    this.sectionBanner = sectionBanner;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setFrontPopup(@Nullable FrontPopup frontPopup);

  @Nullable
  public FrontPopup getFrontPopup() {
    // Returns the stored value as is. It may be null.
    return frontPopup;
  }

  @NonNull
  public static PopupHomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater's meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupHomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PopupHomeDialogBinding bind(@NonNull View view) {
    // The view must already hold this layout, because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupHomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopupHomeDialogBinding>inflateInternal(inflater, com.naver.series.R.layout.popup_home_dialog, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PopupHomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopupHomeDialogBinding>inflateInternal(inflater, com.naver.series.R.layout.popup_home_dialog, null, false, bindingComponent);
  }

  @Deprecated
  public static PopupHomeDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PopupHomeDialogBinding)bind(bindingComponent, view, com.naver.series.R.layout.popup_home_dialog);
  }
}
