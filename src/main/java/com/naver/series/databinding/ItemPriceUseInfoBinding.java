/*
 * Declares the typed view references and two bindable variables, a lend-right day count and a
 * footer presenter, for the item_price_use_info layout, along with static factories that inflate
 * that layout or bind a view already built from it. The concrete subclass implements the setters
 * and the binding logic. The included guide-message binding is registered as a child, so it
 * follows this binding's rebinds.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.presenter.FooterPresenter;

public abstract class ItemPriceUseInfoBinding extends ViewDataBinding {
  public final TextView contentsAval;
  public final LinearLayout endFooterContainer;
  public final BindingGuideMessageBinding guideMessageMultiPurchase;
  public final ToggleButton infoTitle;
  public final TextView priceInfoDetail;
  /**
   * A nullable boxed Integer, so the subclass can tell an unset count apart from a real one.
   */
  @Bindable
  protected Integer mLendRightDayCount;

  @Bindable
  protected FooterPresenter mPresenter;

  protected ItemPriceUseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentsAval, LinearLayout endFooterContainer,
      BindingGuideMessageBinding guideMessageMultiPurchase, ToggleButton infoTitle,
      TextView priceInfoDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentsAval = contentsAval;
    this.endFooterContainer = endFooterContainer;
    this.guideMessageMultiPurchase = guideMessageMultiPurchase;
    // Registers the included guide-message binding as a child of this one, so the two are tied
    // together for rebinding.
    setContainedBinding(this.guideMessageMultiPurchase);
    this.infoTitle = infoTitle;
    this.priceInfoDetail = priceInfoDetail;
  }

  public Integer getLendRightDayCount() {
    return mLendRightDayCount;
  }

  public FooterPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setLendRightDayCount(@Nullable Integer lendRightDayCount);

  public abstract void setPresenter(@Nullable FooterPresenter presenter);

  @NonNull
  public static ItemPriceUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // component is expected to be a DataBindingComponent
  @Deprecated
  @NonNull
  public static ItemPriceUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_price_use_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPriceUseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // component is expected to be a DataBindingComponent
  @Deprecated
  @NonNull
  public static ItemPriceUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_price_use_info, null, false, component);
  }

  public static ItemPriceUseInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_price_use_info, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // component is expected to be a DataBindingComponent
  @Deprecated
  public static ItemPriceUseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout is item_price_use_info.
    return (ItemPriceUseInfoBinding)bind(component, view, R.layout.item_price_use_info);
  }
}
