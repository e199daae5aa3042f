/*
 * Abstract binding for the special cookie-charge item, exposing its icon and buy text views and
 * one bindable CookieChargeData item. The subclass setter stores the item and schedules a rebind,
 * and getItem returns the stored one. Static inflate and bind methods load or attach
 * R.layout.cookie_charge_special_item; the overloads without a component use DataBindingUtil's
 * default.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.cookie.model.CookieChargeData;

public abstract class CookieChargeSpecialItemBinding extends ViewDataBinding {
  public final ImageView imageviewCookieIcon;

  /**
   * The subclass writes the item's sale price here through a price adapter.
   */
  public final TextView textviewBuyCookie;

  /**
   * Null until setItem is called; the subclass then renders the title and price from it.
   */
  @Bindable
  protected CookieChargeData mItem;

  protected CookieChargeSpecialItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageviewCookieIcon, TextView textviewBuyCookie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewCookieIcon = imageviewCookieIcon;
    this.textviewBuyCookie = textviewBuyCookie;
  }

  /**
   * Implementations set a dirty bit and request a rebind rather than touching views directly.
   */
  public abstract void setItem(CookieChargeData Item);

  public CookieChargeData getItem() {
    return mItem;
  }

  public static CookieChargeSpecialItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeSpecialItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_special_item, root, attachToRoot, component);
  }

  public static CookieChargeSpecialItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeSpecialItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_special_item, null, false, component);
  }

  /**
   * Attaches to an already inflated view of this layout.
   */
  public static CookieChargeSpecialItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeSpecialItemBinding bind(View view,
      Object component) {
    return (CookieChargeSpecialItemBinding)bind(component, view, R.layout.cookie_charge_special_item);
  }
}
