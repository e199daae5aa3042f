/*
 * Gives typed access to the views of the gift box receive confirm alert layout and creates
 * instances of it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.gift_box_receive_confirm_alert_layout. Each bind overload ends in ViewDataBinding.bind
 * with the same layout, so the concrete binding returned is whichever one the data binding library
 * maps to that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class GiftBoxReceiveConfirmAlertLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmPositive;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView giftboxReceiveDueDate;

  @NonNull
  public final TextView giftboxReceiveTitle;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Receives the views the subclass has already found and stores them in the final fields; the
   * arguments are positional, so their order must match the order in which the subclass passes its
   * binding slots.
   */
  protected GiftBoxReceiveConfirmAlertLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirmPositive, View divider, TextView giftboxReceiveDueDate,
      TextView giftboxReceiveTitle, ConstraintLayout layoutHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPositive = confirmPositive;
    this.divider = divider;
    this.giftboxReceiveDueDate = giftboxReceiveDueDate;
    this.giftboxReceiveTitle = giftboxReceiveTitle;
    this.layoutHeader = layoutHeader;
  }

  /**
   * Inflates with no parent, so the root is not attached and no parent supplies layout params.
   */
  @NonNull
  public static GiftBoxReceiveConfirmAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftBoxReceiveConfirmAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftBoxReceiveConfirmAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftBoxReceiveConfirmAlertLayoutBinding>inflateInternal(inflater, R.layout.gift_box_receive_confirm_alert_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GiftBoxReceiveConfirmAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GiftBoxReceiveConfirmAlertLayoutBinding>inflateInternal(inflater, R.layout.gift_box_receive_confirm_alert_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; the cast at the
   * end assumes the view came from this layout.
   */
  public static GiftBoxReceiveConfirmAlertLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftBoxReceiveConfirmAlertLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GiftBoxReceiveConfirmAlertLayoutBinding)bind(component, view, R.layout.gift_box_receive_confirm_alert_layout);
  }
}
