/*
 * Abstract view binding for the cookie_charge_special_item_header layout. It holds the icon
 * ImageView and a bindable banner string, and a subclass supplies setBanner and pushes the value
 * into the view. Callers get an instance only through the static inflate or bind factories, which
 * all pass the same layout id to ViewDataBinding and use DataBindingUtil's default component when
 * none is given.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class CookieChargeSpecialItemHeaderBinding extends ViewDataBinding {
  public final ImageView imageviewCookieIcon;

  /**
   * Backing value for getBanner. Only the subclass's setBanner writes it, so it stays null until
   * that setter is called.
   */
  @Bindable
  protected String mBanner;

  protected CookieChargeSpecialItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageviewCookieIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewCookieIcon = imageviewCookieIcon;
  }

  public abstract void setBanner(String banner);

  public String getBanner() {
    return mBanner;
  }

  public static CookieChargeSpecialItemHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so the layout id is named in one place per factory
    // pair.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeSpecialItemHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CookieChargeSpecialItemHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_special_item_header, root, attachToRoot, component);
  }

  public static CookieChargeSpecialItemHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeSpecialItemHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false inflates the view detached, so the caller must add the
    // returned root to a hierarchy itself.
    return (CookieChargeSpecialItemHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_special_item_header, null, false, component);
  }

  public static CookieChargeSpecialItemHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeSpecialItemHeaderBinding bind(View view,
      Object component) {
    // Wraps a view that is already inflated; the cast assumes that view came from
    // cookie_charge_special_item_header.
    return (CookieChargeSpecialItemHeaderBinding)bind(component, view, R.layout.cookie_charge_special_item_header);
  }
}
