/*
 * Declares the typed holder for the multi-purchase detail layout: price, discount and
 * payment-method views, layout guides, a toolbar, and the binding of an included basic-info
 * section, each set once by the constructor. It also holds the bindable view model, which a
 * subclass's setViewModel stores and getViewModel returns. Static inflate and bind helpers create
 * or attach an instance for that layout, with the shorter overloads passing the default binding
 * component on.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoViewModel;

public abstract class ActivityDetailMultiPurchaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountRegularPrice;

  @NonNull
  public final LinearLayout discountList;

  /**
   * A constraint-layout Group, which applies a visibility set on it to every view it references.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final View multiPurchaseBorder1;

  @NonNull
  public final View multiPurchaseBorder2;

  @NonNull
  public final TextView multiPurchaseDiscountTitle;

  @NonNull
  public final LinearLayout paymentMethodGroup;

  @NonNull
  public final Guideline priceGuidelineEnd;

  @NonNull
  public final Guideline priceGuidelineStart;

  @NonNull
  public final ConstraintLayout priceInfoGroup;

  /**
   * A nested binding for an included layout, not a view. The subclass forwards lifecycle,
   * invalidation and pending-binding checks to it.
   */
  @NonNull
  public final MyPurchaseCommonBasicInfoBinding purchaseBasicInfo;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView titlePaymentMethod;

  @NonNull
  public final TextView titlePrice;

  @NonNull
  public final TextView titleRegularPrice;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected DetailMultiPurchaseInfoViewModel mViewModel;

  /**
   * Arguments are positional, so the subclass must pass views from its binding array in exactly
   * this order. _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityDetailMultiPurchaseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountRegularPrice, LinearLayout discountList, Group group2,
      View multiPurchaseBorder1, View multiPurchaseBorder2, TextView multiPurchaseDiscountTitle,
      LinearLayout paymentMethodGroup, Guideline priceGuidelineEnd, Guideline priceGuidelineStart,
      ConstraintLayout priceInfoGroup, MyPurchaseCommonBasicInfoBinding purchaseBasicInfo,
      TextView textView9, TextView titlePaymentMethod, TextView titlePrice,
      TextView titleRegularPrice, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountRegularPrice = amountRegularPrice;
    this.discountList = discountList;
    this.group2 = group2;
    this.multiPurchaseBorder1 = multiPurchaseBorder1;
    this.multiPurchaseBorder2 = multiPurchaseBorder2;
    this.multiPurchaseDiscountTitle = multiPurchaseDiscountTitle;
    this.paymentMethodGroup = paymentMethodGroup;
    this.priceGuidelineEnd = priceGuidelineEnd;
    this.priceGuidelineStart = priceGuidelineStart;
    this.priceInfoGroup = priceInfoGroup;
    this.purchaseBasicInfo = purchaseBasicInfo;
    this.textView9 = textView9;
    this.titlePaymentMethod = titlePaymentMethod;
    this.titlePrice = titlePrice;
    this.titleRegularPrice = titleRegularPrice;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and schedule a rebind; a null model is accepted.
   */
  public abstract void setViewModel(@Nullable DetailMultiPurchaseInfoViewModel viewModel);

  @Nullable
  public DetailMultiPurchaseInfoViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailMultiPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailMultiPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailMultiPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_detail_multi_purchase_info and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail_multi_purchase_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDetailMultiPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail_multi_purchase_info, null, false, component);
  }

  public static ActivityDetailMultiPurchaseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailMultiPurchaseInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_detail_multi_purchase_info.
    return (ActivityDetailMultiPurchaseInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_detail_multi_purchase_info);
  }
}
