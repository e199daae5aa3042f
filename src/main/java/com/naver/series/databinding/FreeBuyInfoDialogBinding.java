/*
 * Holds typed references to the views of the free_buy_info_dialog layout: a title, five message
 * texts each with a matching dot text, an OK button, border and gradient views, a guideline and a
 * scrolling message container. It also holds a bindable service-type string. The static factories
 * inflate that layout or bind an existing view. Overloads without a component use
 * DataBindingUtil's default component and delegate to the component-taking ones, which pass the
 * layout id to ViewDataBinding and cast the result. The service type is read through
 * getServiceType and written through the abstract setServiceType, which the concrete class
 * supplies.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class FreeBuyInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonFreeBuyInfoOk;

  @NonNull
  public final View dialogBorder;

  @NonNull
  public final View dialogBottomGrad;

  @NonNull
  public final TextView dialogMessage1;

  @NonNull
  public final TextView dialogMessage2;

  @NonNull
  public final TextView dialogMessage3;

  @NonNull
  public final TextView dialogMessage4;

  @NonNull
  public final TextView dialogMessage5;

  @NonNull
  public final TextView dialogMessageDot1;

  @NonNull
  public final TextView dialogMessageDot2;

  @NonNull
  public final TextView dialogMessageDot3;

  @NonNull
  public final TextView dialogMessageDot4;

  @NonNull
  public final TextView dialogMessageDot5;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Guideline gradientGuideline;

  @NonNull
  public final NestedScrollView scrollLayoutMessage;

  /**
   * Backing field returned by getServiceType; it stays null until a value is set.
   */
  @Bindable
  protected String mServiceType;

  /**
   * The sixteen views arrive in the parameter order that the concrete class builds from its slot
   * array, and each is stored as given.
   */
  protected FreeBuyInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonFreeBuyInfoOk, View dialogBorder, View dialogBottomGrad,
      TextView dialogMessage1, TextView dialogMessage2, TextView dialogMessage3,
      TextView dialogMessage4, TextView dialogMessage5, TextView dialogMessageDot1,
      TextView dialogMessageDot2, TextView dialogMessageDot3, TextView dialogMessageDot4,
      TextView dialogMessageDot5, TextView dialogTitle, Guideline gradientGuideline,
      NestedScrollView scrollLayoutMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFreeBuyInfoOk = buttonFreeBuyInfoOk;
    this.dialogBorder = dialogBorder;
    this.dialogBottomGrad = dialogBottomGrad;
    this.dialogMessage1 = dialogMessage1;
    this.dialogMessage2 = dialogMessage2;
    this.dialogMessage3 = dialogMessage3;
    this.dialogMessage4 = dialogMessage4;
    this.dialogMessage5 = dialogMessage5;
    this.dialogMessageDot1 = dialogMessageDot1;
    this.dialogMessageDot2 = dialogMessageDot2;
    this.dialogMessageDot3 = dialogMessageDot3;
    this.dialogMessageDot4 = dialogMessageDot4;
    this.dialogMessageDot5 = dialogMessageDot5;
    this.dialogTitle = dialogTitle;
    this.gradientGuideline = gradientGuideline;
    this.scrollLayoutMessage = scrollLayoutMessage;
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FreeBuyInfoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreeBuyInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public String getServiceType() {
    return mServiceType;
  }

  /**
   * Implemented by the concrete class, which decides whether a new value triggers any rebinding.
   */
  public abstract void setServiceType(@Nullable String serviceType);

  @Deprecated
  public static FreeBuyInfoDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on this layout id mapping to a subclass of this binding type.
    return (FreeBuyInfoDialogBinding)ViewDataBinding.bind(component, view, R.layout.free_buy_info_dialog);
  }

  @Deprecated
  @NonNull
  public static FreeBuyInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; either way the binding for
    // the new tree is returned.
    return (FreeBuyInfoDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.free_buy_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FreeBuyInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreeBuyInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root comes back unattached and parent-based layout params are not
    // applied.
    return (FreeBuyInfoDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.free_buy_info_dialog, null, false, component);
  }
}
