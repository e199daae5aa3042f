/*
 * Declares the binding type for one cookie charge item: it exposes the pay button, icon and title
 * views and one bindable CookieChargeData. Static helpers inflate the layout or attach to an
 * existing view, and the concrete subclass implements setItem and the binding logic.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.cookie.model.CookieChargeData;

public abstract class CookieChargeGeneralItemBinding extends ViewDataBinding {

  /**
   * Filled by the subclass from the mapped views; set once in the constructor and non-null for the
   * binding's lifetime.
   */
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView imageviewCookieIcon;

  @NonNull
  public final TextView textviewCookieTitle;

  /**
   * Holds the current item; changed only through setItem in the subclass, which also schedules a
   * rebind.
   */
  @Bindable
  protected CookieChargeData item;

  protected CookieChargeGeneralItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnPay, ImageView imageviewCookieIcon,
      TextView textviewCookieTitle) {
    // The base constructor receives the number of observed local fields, which the subclass passes
    // as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.imageviewCookieIcon = imageviewCookieIcon;
    this.textviewCookieTitle = textviewCookieTitle;
  }

  public @Nullable CookieChargeData getItem() {
    return item;
  }

  /**
   * The implementation stores the item, marks it dirty and requests a rebind; null clears the
   * shown price.
   */
  public abstract void setItem(@Nullable CookieChargeData item);

  @NonNull
  public static CookieChargeGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookieChargeGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false the root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_general_item, root, attachToRoot, component);
  }

  @NonNull
  public static CookieChargeGeneralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookieChargeGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_general_item, null, false, component);
  }

  public static CookieChargeGeneralItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeGeneralItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must be the root of this layout for the cast to succeed.
    return (CookieChargeGeneralItemBinding) ViewDataBinding.bind(component, view, R.layout.cookie_charge_general_item);
  }
}
