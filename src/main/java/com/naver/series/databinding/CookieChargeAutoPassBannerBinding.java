/*
 * Declares the binding type for the auto-pass banner layout: one bindable PromotionBannerFeature
 * plus static helpers that inflate the layout or attach to an existing view. The concrete subclass
 * supplies setFeature and the binding logic.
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

import com.naver.series.R;
import com.naver.series.my.autopass.PromotionBannerFeature;

public abstract class CookieChargeAutoPassBannerBinding extends ViewDataBinding {

  /**
   * Written only through setFeature in the subclass, which also schedules the rebind that pushes
   * it into the view tree.
   */
  @Bindable
  protected PromotionBannerFeature feature;

  protected CookieChargeAutoPassBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public @Nullable PromotionBannerFeature getFeature() {
    return feature;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind; passing null is
   * allowed.
   */
  public abstract void setFeature(@Nullable PromotionBannerFeature feature);

  @NonNull
  public static CookieChargeAutoPassBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookieChargeAutoPassBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false the root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_auto_pass_banner, root, attachToRoot, component);
  }

  @NonNull
  public static CookieChargeAutoPassBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookieChargeAutoPassBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_auto_pass_banner, null, false, component);
  }

  public static CookieChargeAutoPassBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeAutoPassBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so the view must be the root of this layout for the cast to succeed.
    return (CookieChargeAutoPassBannerBinding) ViewDataBinding.bind(component, view, R.layout.cookie_charge_auto_pass_banner);
  }
}
