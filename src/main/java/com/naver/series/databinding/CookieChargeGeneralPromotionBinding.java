/*
 * Binding for the cookie_charge_general_promotion layout, exposing its single promotion-message
 * TextView. It declares no bindable variables, so it has no setters. Overloads that omit a
 * component pass DataBindingUtil's default component on, and the deprecated overloads call
 * ViewDataBinding with this layout's resource id and cast the result. The general list binding
 * includes this layout and only invalidates it, executes it and forwards the lifecycle owner to
 * it.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class CookieChargeGeneralPromotionBinding extends ViewDataBinding {
  @NonNull
  public final TextView cookieShopPromotionMessage;

  protected CookieChargeGeneralPromotionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cookieShopPromotionMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cookieShopPromotionMessage = cookieShopPromotionMessage;
  }

  public static CookieChargeGeneralPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeGeneralPromotionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is built for the view, and the cast narrows it to this
    // type.
    return (CookieChargeGeneralPromotionBinding)bind(component, view, R.layout.cookie_charge_general_promotion);
  }

  @NonNull
  public static CookieChargeGeneralPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CookieChargeGeneralPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookieChargeGeneralPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CookieChargeGeneralPromotionBinding)inflateInternal(inflater, R.layout.cookie_charge_general_promotion, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CookieChargeGeneralPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return (CookieChargeGeneralPromotionBinding)inflateInternal(inflater, R.layout.cookie_charge_general_promotion, null, false, component);
  }
}
