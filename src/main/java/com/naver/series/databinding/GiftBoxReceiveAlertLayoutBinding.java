/*
 * Exposes typed references to the views of the gift_box_receive_alert_layout: negative and
 * positive confirm texts, two dividers, a title, an icon and a message text. It also holds a
 * bindable ReceiveGiftBoxResponse. Factories inflate the layout or bind an existing view. Those
 * without a component forward with DataBindingUtil's default component to the component-taking
 * overloads, which give ViewDataBinding this layout id and cast the binding it returns. The
 * response is read with getResponse and written through the abstract setResponse, whose concrete
 * version drives the view text.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.freebox.giftbox.ReceiveGiftBoxResponse;

public abstract class GiftBoxReceiveAlertLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmNegative;

  @NonNull
  public final TextView confirmPositive;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerCenter;

  @NonNull
  public final TextView giftboxReceiveTitle;

  @NonNull
  public final ImageView icGiftbox;

  @NonNull
  public final TextView textviewMessage;

  /**
   * The current response, or null when none has been set; the concrete binding reads it on each
   * binding pass.
   */
  @Bindable
  protected ReceiveGiftBoxResponse mResponse;

  /**
   * The views arrive already located by the concrete class and are stored as given.
   * _localFieldCount reserves observed-field slots in the base class.
   */
  protected GiftBoxReceiveAlertLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirmNegative, TextView confirmPositive, View divider,
      View dividerCenter, TextView giftboxReceiveTitle, ImageView icGiftbox,
      TextView textviewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmNegative = confirmNegative;
    this.confirmPositive = confirmPositive;
    this.divider = divider;
    this.dividerCenter = dividerCenter;
    this.giftboxReceiveTitle = giftboxReceiveTitle;
    this.icGiftbox = icGiftbox;
    this.textviewMessage = textviewMessage;
  }

  public static GiftBoxReceiveAlertLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftBoxReceiveAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ReceiveGiftBoxResponse getResponse() {
    return mResponse;
  }

  /**
   * Implementations decide how a new response reaches the views.
   */
  public abstract void setResponse(@Nullable ReceiveGiftBoxResponse response);

  @Deprecated
  public static GiftBoxReceiveAlertLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GiftBoxReceiveAlertLayoutBinding)ViewDataBinding.bind(component, view, R.layout.gift_box_receive_alert_layout);
  }

  @Deprecated
  @NonNull
  public static GiftBoxReceiveAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Maps the layout id to its binding class and casts the result; root and attachToRoot are
    // passed through unchanged.
    return (GiftBoxReceiveAlertLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gift_box_receive_alert_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GiftBoxReceiveAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftBoxReceiveAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root stays detached until the caller adds it.
    return (GiftBoxReceiveAlertLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gift_box_receive_alert_layout, null, false, component);
  }
}
