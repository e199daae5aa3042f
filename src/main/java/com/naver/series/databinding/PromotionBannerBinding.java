/*
 * Abstract binding type for the promotion_banner resource. It exposes no view fields, only one
 * bindable variable, mFeature, which its subclass uses to set the banner's background color and
 * image. The static factories pass DataBindingUtil's default component on to
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.my.autopass.PromotionBannerFeature;

public abstract class PromotionBannerBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setFeature. It is null until one is set.
   */
  @Bindable
  protected PromotionBannerFeature mFeature;

  /**
   * Takes no views, because the layout exposes none to callers.
   */
  protected PromotionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the feature, mark it dirty and request a rebind.
   */
  public abstract void setFeature(@Nullable PromotionBannerFeature feature);

  @Nullable
  public PromotionBannerFeature getFeature() {
    return mFeature;
  }

  @NonNull
  public static PromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater's meaning. root may be null when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromotionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PromotionBannerBinding bind(@NonNull View view) {
    // The view must already hold the promotion_banner layout, because the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PromotionBannerBinding>inflateInternal(inflater, com.naver.series.R.layout.promotion_banner, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PromotionBannerBinding>inflateInternal(inflater, com.naver.series.R.layout.promotion_banner, null, false, bindingComponent);
  }

  @Deprecated
  public static PromotionBannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PromotionBannerBinding)bind(bindingComponent, view, com.naver.series.R.layout.promotion_banner);
  }
}
