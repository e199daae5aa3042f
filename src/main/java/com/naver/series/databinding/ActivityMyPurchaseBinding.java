/*
 * Holds typed references to the views of the purchase-history activity: a toolbar, its title text
 * and a fragment container. It exposes one bindable value, a PurchaseHistoryViewModel. Callers get
 * an instance through inflate or bind for R.layout.activity_my_purchase. The view model is kept in
 * a protected field that the concrete subclass writes through setViewModel and getViewModel reads
 * back.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.purchase.PurchaseHistoryViewModel;

public abstract class ActivityMyPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout myPurchaseFragmentContainer;

  @NonNull
  public final TextView titleMyPurchaseHistory;

  @NonNull
  public final Toolbar toolbarMyPurchaseHistory;

  /**
   * The last view model given to setViewModel; it may be null.
   */
  @Bindable
  protected PurchaseHistoryViewModel mViewModel;

  protected ActivityMyPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout myPurchaseFragmentContainer, TextView titleMyPurchaseHistory,
      Toolbar toolbarMyPurchaseHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myPurchaseFragmentContainer = myPurchaseFragmentContainer;
    this.titleMyPurchaseHistory = titleMyPurchaseHistory;
    this.toolbarMyPurchaseHistory = toolbarMyPurchaseHistory;
  }

  /**
   * Abstract: the concrete subclass decides how the stored value is applied to the views.
   */
  public abstract void setViewModel(@Nullable PurchaseHistoryViewModel viewModel);

  /**
   * Returns the stored field as is, null if setViewModel has not been called.
   */
  @Nullable
  public PurchaseHistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and the activity_my_purchase layout.
   */
  @NonNull
  public static ActivityMyPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached; the caller attaches the root.
   */
  @Deprecated
  @NonNull
  public static ActivityMyPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_purchase, null, false, component);
  }

  /**
   * Wraps an already inflated activity_my_purchase view; the cast in the overload below holds only
   * for that layout.
   */
  public static ActivityMyPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyPurchaseBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_purchase);
  }
}
