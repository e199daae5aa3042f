/*
 * Abstract binding for the cookie_charge_general_notice layout, holding its one TextView and a
 * bindable notice string. Instances come from the static bind or inflate methods, which fill in
 * DataBindingUtil's default component and delegate to ViewDataBinding with this layout's resource
 * id. The general list binding includes this layout and feeds the notice through setNotice, which
 * a subclass implements; getNotice returns the last value stored.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class CookieChargeGeneralNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cookieShopNotice;

  /**
   * Last notice text given to setNotice; null is allowed and is the value until a setter runs.
   */
  @Bindable
  protected String mNotice;

  protected CookieChargeGeneralNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cookieShopNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cookieShopNotice = cookieShopNotice;
  }

  /**
   * Implementations store the string and schedule a rebind rather than writing the TextView
   * directly.
   */
  public abstract void setNotice(@Nullable String notice);

  @Nullable
  public String getNotice() {
    return mNotice;
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static CookieChargeGeneralNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeGeneralNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CookieChargeGeneralNoticeBinding)bind(component, view, R.layout.cookie_charge_general_notice);
  }

  @NonNull
  public static CookieChargeGeneralNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CookieChargeGeneralNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookieChargeGeneralNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is needed because inflateInternal returns the base ViewDataBinding type.
    return (CookieChargeGeneralNoticeBinding)inflateInternal(inflater, R.layout.cookie_charge_general_notice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CookieChargeGeneralNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CookieChargeGeneralNoticeBinding)inflateInternal(inflater, R.layout.cookie_charge_general_notice, null, false, component);
  }
}
