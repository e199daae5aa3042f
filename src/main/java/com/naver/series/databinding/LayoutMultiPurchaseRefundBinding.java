/*
 * Holds the seven views of the multi-purchase refund layout and one bindable variable of type
 * RefundLayoutBindingModel. Callers get an instance through bind or inflate, then supply the model
 * through setRefundLayoutBindingModel, which the concrete subclass implements. The getter returns
 * the protected field as it stands and may return null. The factory overloads differ only in
 * whether a parent, an attach flag and a binding component are given; they fall back to
 * DataBindingUtil.getDefaultComponent() and to a detached root.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.refund.RefundLayoutBindingModel;

public abstract class LayoutMultiPurchaseRefundBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutPurchaseInfo;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final ConstraintLayout refundCookies;

  @NonNull
  public final ConstraintLayout refundTickets;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePurchaseInfo;

  @NonNull
  public final TextView totalCount;

  @Bindable
  protected RefundLayoutBindingModel mRefundLayoutBindingModel;

  protected LayoutMultiPurchaseRefundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutPurchaseInfo, TextView purchaseDate,
      ConstraintLayout refundCookies, ConstraintLayout refundTickets, TextView title,
      TextView titlePurchaseInfo, TextView totalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPurchaseInfo = layoutPurchaseInfo;
    this.purchaseDate = purchaseDate;
    this.refundCookies = refundCookies;
    this.refundTickets = refundTickets;
    this.title = title;
    this.titlePurchaseInfo = titlePurchaseInfo;
    this.totalCount = totalCount;
  }

  /**
   * Accepts null; how the views are refreshed after the model changes is left to the concrete
   * implementation.
   */
  public abstract void setRefundLayoutBindingModel(@Nullable RefundLayoutBindingModel refundLayoutBindingModel);

  @Nullable
  public RefundLayoutBindingModel getRefundLayoutBindingModel() {
    return mRefundLayoutBindingModel;
  }

  public static LayoutMultiPurchaseRefundBinding bind(@NonNull View view) {
    // Wraps a view already inflated from layout_multi_purchase_refund, using the default binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMultiPurchaseRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMultiPurchaseRefundBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMultiPurchaseRefundBinding)ViewDataBinding.bind(component, view, R.layout.layout_multi_purchase_refund);
  }

  @Deprecated
  @NonNull
  public static LayoutMultiPurchaseRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, and the binding still refers
    // to the layout's own root view.
    return (LayoutMultiPurchaseRefundBinding)inflateInternal(inflater, R.layout.layout_multi_purchase_refund, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMultiPurchaseRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMultiPurchaseRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the result is detached and must be added to a view hierarchy
    // by the caller.
    return (LayoutMultiPurchaseRefundBinding)inflateInternal(inflater, R.layout.layout_multi_purchase_refund, null, false, component);
  }
}
