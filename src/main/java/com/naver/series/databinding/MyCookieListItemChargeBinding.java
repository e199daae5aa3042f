/*
 * Declares the binding for one cookie-charge list row. It exposes the row's views as final fields
 * and holds two bindable inputs: the charge item and whether the row is last. It also offers
 * static inflate and bind entry points. Callers inflate or bind first, then pass the row data
 * through setItem and setIsLastItem, and the concrete subclass decides how those inputs reach the
 * views. Every factory resolves to the my_cookie_list_item_charge layout.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.my.cookie.charge.CookieChargeItem;

public abstract class MyCookieListItemChargeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutMyCookieItemAmount;

  @NonNull
  public final ConstraintLayout layoutMyCookieItemDescription;

  @NonNull
  public final RoundConstraintLayout layoutMyCookieItemPurchaseCancel;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentDescription;

  @NonNull
  public final View paymentDivider;

  @NonNull
  public final TextView paymentLimit;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textviewMyCookieItemAmount;

  @NonNull
  public final TextView textviewMyCookieItemDate;

  @NonNull
  public final TextView textviewMyCookieItemTitle;

  /**
   * Row data that the binding reads on its next pass; set it through setItem rather than directly,
   * so the change is flagged for rebinding.
   */
  @Bindable
  protected CookieChargeItem mItem;

  /**
   * Boxed flag that chooses the row background; the subclass treats a null value like false when
   * binding.
   */
  @Bindable
  protected Boolean mIsLastItem;

  /**
   * Receives views the subclass has already located and stores them as given, so the argument
   * order must match the parameter list exactly.
   */
  protected MyCookieListItemChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutMyCookieItemAmount, ConstraintLayout layoutMyCookieItemDescription,
      RoundConstraintLayout layoutMyCookieItemPurchaseCancel, TextView paymentAmount,
      TextView paymentDescription, View paymentDivider, TextView paymentLimit, TextView textView14,
      TextView textviewMyCookieItemAmount, TextView textviewMyCookieItemDate,
      TextView textviewMyCookieItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMyCookieItemAmount = layoutMyCookieItemAmount;
    this.layoutMyCookieItemDescription = layoutMyCookieItemDescription;
    this.layoutMyCookieItemPurchaseCancel = layoutMyCookieItemPurchaseCancel;
    this.paymentAmount = paymentAmount;
    this.paymentDescription = paymentDescription;
    this.paymentDivider = paymentDivider;
    this.paymentLimit = paymentLimit;
    this.textView14 = textView14;
    this.textviewMyCookieItemAmount = textviewMyCookieItemAmount;
    this.textviewMyCookieItemDate = textviewMyCookieItemDate;
    this.textviewMyCookieItemTitle = textviewMyCookieItemTitle;
  }

  /**
   * Abstract so the subclass can mark the item part dirty and schedule a rebind; the views change
   * only after that rebind runs.
   */
  public abstract void setItem(@Nullable CookieChargeItem item);

  @Nullable
  public CookieChargeItem getItem() {
    return mItem;
  }

  public abstract void setIsLastItem(@Nullable Boolean isLastItem);

  @Nullable
  public Boolean getIsLastItem() {
    return mIsLastItem;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static MyCookieListItemChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add the root view itself.
   */
  @NonNull
  public static MyCookieListItemChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCookieListItemChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyCookieListItemChargeBinding>inflateInternal(inflater,
        R.layout.my_cookie_list_item_charge, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MyCookieListItemChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyCookieListItemChargeBinding>inflateInternal(inflater, R.layout.my_cookie_list_item_charge, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from my_cookie_list_item_charge instead of inflating a new one.
   */
  public static MyCookieListItemChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCookieListItemChargeBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<MyCookieListItemChargeBinding>bind(component, view, R.layout.my_cookie_list_item_charge);
  }
}
