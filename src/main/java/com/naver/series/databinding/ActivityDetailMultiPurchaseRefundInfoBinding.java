/*
 * Describes the bindings for the layout activity_detail_multi_purchase_refund_info: the binding of
 * an included refund layout, the toolbar, and one bindable refund model whose setter the concrete
 * subclass supplies. Callers get an instance from an inflate overload or from bind on an existing
 * view. Each path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this same
 * layout resource. The shorter overloads fill in DataBindingUtil's default component and then take
 * the longer path.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.refund.RefundLayoutBindingModel;

public abstract class ActivityDetailMultiPurchaseRefundInfoBinding extends ViewDataBinding {
  /**
   * Binding object of the included layout rather than a plain view; the subclass feeds the refund
   * model into it.
   */
  @NonNull
  public final LayoutMultiPurchaseRefundBinding layoutCancelInfo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the last value passed to setRefundLayoutBindingModel, and the getter returns it as is;
   * it stays null until a setter call.
   */
  @Bindable
  protected RefundLayoutBindingModel mRefundLayoutBindingModel;

  protected ActivityDetailMultiPurchaseRefundInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutMultiPurchaseRefundBinding layoutCancelInfo, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCancelInfo = layoutCancelInfo;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the included
   * layout gets the model on the next pass rather than at once.
   */
  public abstract void setRefundLayoutBindingModel(@Nullable RefundLayoutBindingModel refundLayoutBindingModel);

  @Nullable
  public RefundLayoutBindingModel getRefundLayoutBindingModel() {
    return mRefundLayoutBindingModel;
  }

  @NonNull
  public static ActivityDetailMultiPurchaseRefundInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailMultiPurchaseRefundInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false the root ViewGroup only supplies layout parameters, as with
    // LayoutInflater; with true the inflated view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail_multi_purchase_refund_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailMultiPurchaseRefundInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailMultiPurchaseRefundInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view is left detached and gets no parent layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail_multi_purchase_refund_info, null, false, component);
  }

  public static ActivityDetailMultiPurchaseRefundInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailMultiPurchaseRefundInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to this type to succeed.
    return (ActivityDetailMultiPurchaseRefundInfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_detail_multi_purchase_refund_info);
  }
}
