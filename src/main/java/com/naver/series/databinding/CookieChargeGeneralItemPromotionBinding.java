/*
 * Abstract binding for the cookie-charge promotion layout, holding one bindable promotion message.
 * The subclass setter stores the message and schedules a rebind, and the getter returns the last
 * stored value. The inflate and bind factories load or attach
 * R.layout.cookie_charge_general_item_promotion; the overloads without a component use
 * DataBindingUtil's default one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class CookieChargeGeneralItemPromotionBinding extends ViewDataBinding {
  /**
   * Written only through setPromotionMessage in the subclass, and may be null.
   */
  @Bindable
  protected String mPromotionMessage;

  protected CookieChargeGeneralItemPromotionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must also mark the binding dirty so the text view updates on the next pass.
   */
  public abstract void setPromotionMessage(String PromotionMessage);

  /**
   * Returns the stored value, which can differ from the text shown until the pending rebind runs.
   */
  public String getPromotionMessage() {
    return mPromotionMessage;
  }

  public static CookieChargeGeneralItemPromotionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeGeneralItemPromotionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_general_item_promotion, root, attachToRoot, component);
  }

  public static CookieChargeGeneralItemPromotionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeGeneralItemPromotionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_general_item_promotion, null, false, component);
  }

  /**
   * Attaches to an existing view of this layout instead of inflating.
   */
  public static CookieChargeGeneralItemPromotionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeGeneralItemPromotionBinding bind(View view,
      Object component) {
    return (CookieChargeGeneralItemPromotionBinding)bind(component, view, R.layout.cookie_charge_general_item_promotion);
  }
}
