/*
 * Wraps the views of the cookie-charge confirmation dialog layout, plus two nullable Integer
 * values that feed its text. Callers get an instance from one of the static inflate overloads or
 * from bind. Each of these hands layout_cookie_charge_confirm_dialog and a binding component to
 * ViewDataBinding, which returns the concrete subclass that updates the text. Callers then set
 * myOwnCookies and chargedCookies through the abstract setters and read them back through the
 * getters. A getter returns whatever was last stored, or null before any set.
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

public abstract class LayoutCookieChargeConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerCenter;

  @NonNull
  public final ConstraintLayout purchaseHeader;

  @NonNull
  public final TextView textviewChargedCookie;

  @NonNull
  public final TextView textviewMyOwnCookie;

  @NonNull
  public final TextView textviewNegative;

  @NonNull
  public final TextView textviewPositive;

  /**
   * Protected so the subclass setter can store the value before it marks it dirty and requests a
   * rebind; the getter returns it unchanged.
   */
  @Bindable
  protected Integer myOwnCookies;

  @Bindable
  protected Integer chargedCookies;

  /**
   * Receives views the subclass has already located, each stored once in a final field;
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected LayoutCookieChargeConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, View dividerCenter, ConstraintLayout purchaseHeader,
      TextView textviewChargedCookie, TextView textviewMyOwnCookie, TextView textviewNegative,
      TextView textviewPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dividerCenter = dividerCenter;
    this.purchaseHeader = purchaseHeader;
    this.textviewChargedCookie = textviewChargedCookie;
    this.textviewMyOwnCookie = textviewMyOwnCookie;
    this.textviewNegative = textviewNegative;
    this.textviewPositive = textviewPositive;
  }

  /**
   * Assigning the field directly would leave the text stale. The subclass implementation also sets
   * a dirty bit, notifies listeners and schedules a rebind.
   */
  public abstract void setMyOwnCookies(@Nullable Integer myOwnCookies);

  @Nullable
  public Integer getMyOwnCookies() {
    return this.myOwnCookies;
  }

  public abstract void setChargedCookies(@Nullable Integer chargedCookies);

  @Nullable
  public Integer getChargedCookies() {
    return this.chargedCookies;
  }

  @NonNull
  public static LayoutCookieChargeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this gives the same result as the four-argument form called
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCookieChargeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, and root only supplies
    // layout parameters; a null root gives none.
    return ViewDataBinding.<LayoutCookieChargeConfirmDialogBinding>inflateInternal(inflater, R.layout.layout_cookie_charge_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCookieChargeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCookieChargeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view gets no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<LayoutCookieChargeConfirmDialogBinding>inflateInternal(inflater, R.layout.layout_cookie_charge_confirm_dialog, null, false, component);
  }

  public static LayoutCookieChargeConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCookieChargeConfirmDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from this layout; the layout id selects which binding class
    // is created for it.
    return ViewDataBinding.<LayoutCookieChargeConfirmDialogBinding>bind(component, view, R.layout.layout_cookie_charge_confirm_dialog);
  }
}
