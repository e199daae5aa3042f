/*
 * Gives typed access to the four views of one row in the cookie_charge_event_package_group_item
 * layout: an icon, a title, a pay button text and a divider. The static inflate overloads create
 * the row from that layout resource, and bind attaches to a row already inflated from it.
 * Overloads lacking a component supply DataBindingUtil's default one before forwarding. The
 * concrete subclass sets each final field once from the inflated views.
 */
package com.naver.series.feature.cookiecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.feature.cookiecharge.R;

public abstract class CookieChargeEventPackageGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Parameters run btnPay, divider, icon, title. This differs from the view slot order the
   * subclass uses, so arguments must be matched by name and type.
   */
  protected CookieChargeEventPackageGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnPay, View divider, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static CookieChargeEventPackageGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CookieChargeEventPackageGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookieChargeEventPackageGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_event_package_group_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CookieChargeEventPackageGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_event_package_group_item, null, false, component);
  }

  public static CookieChargeEventPackageGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeEventPackageGroupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CookieChargeEventPackageGroupItemBinding)ViewDataBinding.bind(component, view, R.layout.cookie_charge_event_package_group_item);
  }
}
