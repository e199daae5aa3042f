/*
 * Abstract binding for the cookie-charge header layout, exposing its notice text view as a public
 * field. The static inflate and bind methods load or attach
 * R.layout.cookie_charge_general_item_header. The overloads without a component fall back to
 * DataBindingUtil's default component, and the deprecated ones pass the given component on to
 * ViewDataBinding.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class CookieChargeGeneralItemHeaderBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the view located for it; never reassigned.
   */
  public final TextView cookieShopNotice;

  protected CookieChargeGeneralItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cookieShopNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cookieShopNotice = cookieShopNotice;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
   */
  public static CookieChargeGeneralItemHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeGeneralItemHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_general_item_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static CookieChargeGeneralItemHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeGeneralItemHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_general_item_header, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static CookieChargeGeneralItemHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id so the binding mapper can choose the matching implementation for the
   * view.
   */
  @Deprecated
  public static CookieChargeGeneralItemHeaderBinding bind(View view,
      Object component) {
    return (CookieChargeGeneralItemHeaderBinding)bind(component, view, R.layout.cookie_charge_general_item_header);
  }
}
