/*
 * Declares typed view fields and bindable values for the purchase-type choice dialog layout, plus
 * static factories that inflate that layout or attach to an existing view. The constructor fills
 * each view field once from the concrete subclass, and the fields are final, so they never change.
 * The concrete setters write the m-prefixed values and schedule a rebind. The getters here only
 * return the stored values and never read the views. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout_purchase_type_choose_dialog resource, using the default component when none is given.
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

public abstract class LayoutPurchaseTypeChooseDialogBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout layoutPurchaseBuy;

  @NonNull
  public final ConstraintLayout layoutPurchaseLend;

  @NonNull
  public final TextView purchaseBuy;

  @NonNull
  public final TextView purchaseBuyPrice;

  @NonNull
  public final ConstraintLayout purchaseHeader;

  @NonNull
  public final TextView purchaseLend;

  @NonNull
  public final TextView purchaseLendPrice;

  @NonNull
  public final TextView textviewCaption;

  @NonNull
  public final TextView textviewCookieCount;

  @NonNull
  public final TextView textviewTitle;

  /**
   * All twelve bindable values stay null until their setters run. The dialog's binding treats a
   * null Boolean as false when it decides visibility.
   */
  @Bindable
  protected Integer mBuyFee;

  @Bindable
  protected String mBuyOrdinalUnitName;

  @Bindable
  protected String mBuyType;

  @Bindable
  protected Integer mCookieCount;

  @Bindable
  protected Boolean mDailyFreeLimit;

  @Bindable
  protected Boolean mHourlyFreeLimit;

  @Bindable
  protected Integer mLendFee;

  @Bindable
  protected String mLendOrdinalUnitName;

  @Bindable
  protected String mLendType;

  @Bindable
  protected Boolean mOnlyBuy;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mVolumeName;

  /**
   * _localFieldCount is forwarded to ViewDataBinding. The views arrive already resolved from the
   * inflated layout, so this constructor only stores them.
   */
  protected LayoutPurchaseTypeChooseDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ConstraintLayout layoutPurchaseBuy,
      ConstraintLayout layoutPurchaseLend, TextView purchaseBuy, TextView purchaseBuyPrice,
      ConstraintLayout purchaseHeader, TextView purchaseLend, TextView purchaseLendPrice,
      TextView textviewCaption, TextView textviewCookieCount, TextView textviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.layoutPurchaseBuy = layoutPurchaseBuy;
    this.layoutPurchaseLend = layoutPurchaseLend;
    this.purchaseBuy = purchaseBuy;
    this.purchaseBuyPrice = purchaseBuyPrice;
    this.purchaseHeader = purchaseHeader;
    this.purchaseLend = purchaseLend;
    this.purchaseLendPrice = purchaseLendPrice;
    this.textviewCaption = textviewCaption;
    this.textviewCookieCount = textviewCookieCount;
    this.textviewTitle = textviewTitle;
  }

  /**
   * The setters are abstract so the implementation can pair storing the value with marking which
   * views must be refreshed.
   */
  public abstract void setBuyFee(@Nullable Integer buyFee);

  @Nullable
  public Integer getBuyFee() {
    // Returns the last value given to setBuyFee, or null if none was given.
    return mBuyFee;
  }

  public abstract void setBuyOrdinalUnitName(@Nullable String buyOrdinalUnitName);

  @Nullable
  public String getBuyOrdinalUnitName() {
    return mBuyOrdinalUnitName;
  }

  public abstract void setBuyType(@Nullable String buyType);

  @Nullable
  public String getBuyType() {
    return mBuyType;
  }

  public abstract void setCookieCount(@Nullable Integer cookieCount);

  @Nullable
  public Integer getCookieCount() {
    return mCookieCount;
  }

  public abstract void setDailyFreeLimit(@Nullable Boolean dailyFreeLimit);

  @Nullable
  public Boolean getDailyFreeLimit() {
    return mDailyFreeLimit;
  }

  public abstract void setHourlyFreeLimit(@Nullable Boolean hourlyFreeLimit);

  @Nullable
  public Boolean getHourlyFreeLimit() {
    return mHourlyFreeLimit;
  }

  public abstract void setLendFee(@Nullable Integer lendFee);

  @Nullable
  public Integer getLendFee() {
    return mLendFee;
  }

  public abstract void setLendOrdinalUnitName(@Nullable String lendOrdinalUnitName);

  @Nullable
  public String getLendOrdinalUnitName() {
    return mLendOrdinalUnitName;
  }

  public abstract void setLendType(@Nullable String lendType);

  @Nullable
  public String getLendType() {
    return mLendType;
  }

  public abstract void setOnlyBuy(@Nullable Boolean onlyBuy);

  @Nullable
  public Boolean getOnlyBuy() {
    return mOnlyBuy;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setVolumeName(@Nullable String volumeName);

  @Nullable
  public String getVolumeName() {
    return mVolumeName;
  }

  @NonNull
  public static LayoutPurchaseTypeChooseDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPurchaseTypeChooseDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPurchaseTypeChooseDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both deprecated inflate overloads funnel here with the fixed layout resource. The component
    // may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_purchase_type_choose_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPurchaseTypeChooseDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_purchase_type_choose_dialog, null, false, component);
  }

  public static LayoutPurchaseTypeChooseDialogBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPurchaseTypeChooseDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout. A binding for another layout would throw
    // ClassCastException here.
    return (LayoutPurchaseTypeChooseDialogBinding)ViewDataBinding.bind(component, view, R.layout.layout_purchase_type_choose_dialog);
  }
}
