/*
 * Declares the binding for the my_cookie_cancel_bundle layout, with final references to two
 * rounded containers and four text views and one bindable BundleCancelValidation item. setItem is
 * abstract, so a subclass decides how the item reaches the views, while getItem returns the stored
 * field. The static inflate and bind methods create or attach an instance for that layout, falling
 * back to the default binding component when none is given.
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
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.my.cookie.model.BundleCancelValidation;

public abstract class MyCookieCancelBundleBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout layoutPurchaseInfo;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final RoundConstraintLayout refundCookies;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePurchaseInfo;

  @NonNull
  public final TextView totalCount;

  /**
   * This is written by the subclass setItem. Null is allowed, in which case getItem returns null.
   */
  @Bindable
  protected BundleCancelValidation mItem;

  protected MyCookieCancelBundleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout layoutPurchaseInfo, TextView purchaseDate,
      RoundConstraintLayout refundCookies, TextView title, TextView titlePurchaseInfo,
      TextView totalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPurchaseInfo = layoutPurchaseInfo;
    this.purchaseDate = purchaseDate;
    this.refundCookies = refundCookies;
    this.title = title;
    this.titlePurchaseInfo = titlePurchaseInfo;
    this.totalCount = totalCount;
  }

  public abstract void setItem(@Nullable BundleCancelValidation Item);

  @Nullable
  public BundleCancelValidation getItem() {
    return mItem;
  }

  /**
   * This delegates with the default component, while the four-argument variant is marked
   * deprecated.
   */
  @NonNull
  public static MyCookieCancelBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCookieCancelBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MyCookieCancelBundleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.my_cookie_cancel_bundle, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MyCookieCancelBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCookieCancelBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root is neither attached nor given parent layout params.
    return (MyCookieCancelBundleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.my_cookie_cancel_bundle, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated my_cookie_cancel_bundle layout.
   */
  public static MyCookieCancelBundleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCookieCancelBundleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MyCookieCancelBundleBinding)bind(bindingComponent, view, R.layout.my_cookie_cancel_bundle);
  }
}
