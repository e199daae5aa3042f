/*
 * Binds the end_contents_bundle_info layout to Java fields. It exposes the bundle price, discount,
 * end-date, total-count and quick-view views, the "more" check box, and a nested
 * EndContentsInfoTitleBinding for the included title layout. It also keeps two bindable variables:
 * an EndViewModel and a ContentsInfoTitleClickDelegate presenter. A subclass must implement both
 * setters; each getter returns its stored field, which is null until set. The inflate and bind
 * overloads resolve this layout id, and the shorter ones pass DataBindingUtil's default component
 * to the longer ones.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.EndViewModel;
import com.naver.series.end.presenter.ContentsInfoTitleClickDelegate;

public abstract class EndContentsBundleInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView bundleDiscountTextView;

  @NonNull
  public final TextView bundleEndDateTextView;

  @NonNull
  public final TextView bundlePriceTextView;

  @NonNull
  public final CheckBox bundleSaleMoreIndicator;

  @NonNull
  public final TextView bundleTotalCount;

  /**
   * This is a binding object, not a view. Reach the included layout's views through its own
   * fields, and reach its root through getRoot().
   */
  @NonNull
  public final EndContentsInfoTitleBinding endContentsInfoLayout;

  @NonNull
  public final ImageView iconBundlePriceCookie;

  @NonNull
  public final ConstraintLayout layoutBundlePrice;

  @NonNull
  public final TextView middleDotTextView;

  @NonNull
  public final ConstraintLayout quickView;

  @NonNull
  public final TextView quickViewDiscount;

  @NonNull
  public final TextView quickViewTitle;

  @NonNull
  public final TextView quickViewVolumeTitle;

  /**
   * Written by the subclass's setViewModel and read back unchanged by getViewModel.
   */
  @Bindable
  protected EndViewModel viewModel;

  /**
   * Held for the subclass to pass on to the layout's click handling. getPresenter returns this
   * field directly.
   */
  @Bindable
  protected ContentsInfoTitleClickDelegate presenter;

  /**
   * Each view argument is stored once in a final field. A subclass must pass the views in this
   * exact order, because several of them share the same type and the compiler cannot catch a swap.
   */
  protected EndContentsBundleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bundleDiscountTextView, TextView bundleEndDateTextView, TextView bundlePriceTextView,
      CheckBox bundleSaleMoreIndicator, TextView bundleTotalCount,
      EndContentsInfoTitleBinding endContentsInfoLayout, ImageView iconBundlePriceCookie,
      ConstraintLayout layoutBundlePrice, TextView middleDotTextView,
      ConstraintLayout quickView, TextView quickViewDiscount, TextView quickViewTitle,
      TextView quickViewVolumeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundleDiscountTextView = bundleDiscountTextView;
    this.bundleEndDateTextView = bundleEndDateTextView;
    this.bundlePriceTextView = bundlePriceTextView;
    this.bundleSaleMoreIndicator = bundleSaleMoreIndicator;
    this.bundleTotalCount = bundleTotalCount;
    this.endContentsInfoLayout = endContentsInfoLayout;
    this.iconBundlePriceCookie = iconBundlePriceCookie;
    this.layoutBundlePrice = layoutBundlePrice;
    this.middleDotTextView = middleDotTextView;
    this.quickView = quickView;
    this.quickViewDiscount = quickViewDiscount;
    this.quickViewTitle = quickViewTitle;
    this.quickViewVolumeTitle = quickViewVolumeTitle;
  }

  /**
   * Implementations must store the model in viewModel and request a rebind, so that views bound to
   * it are refreshed.
   */
  public abstract void setViewModel(@Nullable EndViewModel viewModel);

  @Nullable
  public EndViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations must store the delegate in presenter. Until then getPresenter returns null.
   */
  public abstract void setPresenter(@Nullable ContentsInfoTitleClickDelegate presenter);

  @Nullable
  public ContentsInfoTitleClickDelegate getPresenter() {
    return presenter;
  }

  @NonNull
  public static EndContentsBundleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EndContentsBundleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EndContentsBundleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates end_contents_bundle_info and casts the result to this binding type through
    // ViewDataBinding.inflateInternal.
    return ViewDataBinding.<EndContentsBundleInfoBinding>inflateInternal(inflater, R.layout.end_contents_bundle_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EndContentsBundleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters from a parent are not applied and the view is left
    // detached.
    return ViewDataBinding.<EndContentsBundleInfoBinding>inflateInternal(inflater, R.layout.end_contents_bundle_info, null, false, component);
  }

  public static EndContentsBundleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndContentsBundleInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of an inflated end_contents_bundle_info layout for the
    // cast to this type to hold.
    return (EndContentsBundleInfoBinding)ViewDataBinding.bind(component, view, R.layout.end_contents_bundle_info);
  }
}
