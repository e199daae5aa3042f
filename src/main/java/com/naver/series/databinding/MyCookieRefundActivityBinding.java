/*
 * Declares the binding for the cookie refund screen. It exposes the toolbar, payment method list,
 * footer and cancel texts as final fields, and holds two bindable inputs: a payment date and a
 * title. Callers obtain it through inflate or bind and then set the date and title, and the
 * concrete subclass turns those into view text. All factories resolve to the
 * my_cookie_refund_activity layout.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class MyCookieRefundActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutMyCookieCancelFooterCharge;

  @NonNull
  public final RecyclerView paymentMethodList;

  @NonNull
  public final TextView textviewMyCookieCancel;

  @NonNull
  public final TextView textviewMyCookieCancelConfirm;

  @NonNull
  public final TextView textviewMyCookieCancelFooterTitle;

  @NonNull
  public final Toolbar toolbarMyTicket;

  @NonNull
  public final TextView toolbarMyTicketTitle;

  /**
   * Boxed so it can be null; the subclass unboxes a null date as 0 before formatting it.
   */
  @Bindable
  protected Long paymentDate;

  /**
   * Screen title string; it is written to a text view as given, null included.
   */
  @Bindable
  protected String title;

  /**
   * Stores the views found by the subclass in the order listed, so swapping two arguments of the
   * same type would bind the wrong views.
   */
  protected MyCookieRefundActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutMyCookieCancelFooterCharge,
      RecyclerView paymentMethodList, TextView textviewMyCookieCancel,
      TextView textviewMyCookieCancelConfirm, TextView textviewMyCookieCancelFooterTitle,
      Toolbar toolbarMyTicket, TextView toolbarMyTicketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMyCookieCancelFooterCharge = layoutMyCookieCancelFooterCharge;
    this.paymentMethodList = paymentMethodList;
    this.textviewMyCookieCancel = textviewMyCookieCancel;
    this.textviewMyCookieCancelConfirm = textviewMyCookieCancelConfirm;
    this.textviewMyCookieCancelFooterTitle = textviewMyCookieCancelFooterTitle;
    this.toolbarMyTicket = toolbarMyTicket;
    this.toolbarMyTicketTitle = toolbarMyTicketTitle;
  }

  /**
   * Abstract so the subclass can flag the date for the next rebind; calling it does not update any
   * view by itself.
   */
  public abstract void setPaymentDate(@Nullable Long paymentDate);

  @Nullable
  public Long getPaymentDate() {
    return paymentDate;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  /**
   * Falls through to the four-argument overload with the default binding component.
   */
  @NonNull
  public static MyCookieRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent, so the caller is responsible for placing the root view.
   */
  @NonNull
  public static MyCookieRefundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCookieRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyCookieRefundActivityBinding>inflateInternal(inflater,
        R.layout.my_cookie_refund_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MyCookieRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyCookieRefundActivityBinding>inflateInternal(inflater, R.layout.my_cookie_refund_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from my_cookie_refund_activity rather than inflating a new one.
   */
  public static MyCookieRefundActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCookieRefundActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<MyCookieRefundActivityBinding>bind(component, view, R.layout.my_cookie_refund_activity);
  }
}
