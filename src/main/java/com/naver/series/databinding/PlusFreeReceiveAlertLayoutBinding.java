/*
 * Abstract binding type for the plus_free_receive_alert_layout resource. It exposes three views, a
 * confirm TextView, a divider and a title TextView, plus static factories that inflate the layout
 * or bind an existing view. The short factories pass DataBindingUtil's default component to the
 * deprecated overloads. Those hand the layout id to ViewDataBinding.inflateInternal or bind, and
 * the data binding library builds the binding for that layout.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PlusFreeReceiveAlertLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmPositive;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView giftboxReceiveTitle;

  /**
   * Takes views already looked up by the subclass. _localFieldCount is the number of observable
   * fields that the subclass tracks.
   */
  protected PlusFreeReceiveAlertLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirmPositive, View divider, TextView giftboxReceiveTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPositive = confirmPositive;
    this.divider = divider;
    this.giftboxReceiveTitle = giftboxReceiveTitle;
  }

  /**
   * root and attachToRoot follow LayoutInflater's meaning. root may be null when attachToRoot is
   * false.
   */
  @NonNull
  public static PlusFreeReceiveAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlusFreeReceiveAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that already holds this layout, with no inflation.
   */
  public static PlusFreeReceiveAlertLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusFreeReceiveAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PlusFreeReceiveAlertLayoutBinding>inflateInternal(inflater, com.naver.series.R.layout.plus_free_receive_alert_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PlusFreeReceiveAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PlusFreeReceiveAlertLayoutBinding>inflateInternal(inflater, com.naver.series.R.layout.plus_free_receive_alert_layout, null, false, bindingComponent);
  }

  @Deprecated
  public static PlusFreeReceiveAlertLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind returns a ViewDataBinding for the layout id, which is cast to this type.
    return (PlusFreeReceiveAlertLayoutBinding)bind(bindingComponent, view, com.naver.series.R.layout.plus_free_receive_alert_layout);
  }
}
