/*
 * Exposes the views of layout_continue_view_alert as final, typed fields: the alert's text views
 * and its two divider views. Callers get an instance from the inflate overloads, which build the
 * tree from the layout resource, or from bind, which wraps a tree that is already inflated. The
 * short overloads supply DataBindingUtil's default component and forward to the deprecated forms
 * that take an explicit component. A subclass resolves each view and passes it to the protected
 * constructor, the only place the fields are assigned.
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

import com.naver.series.R;

public abstract class LayoutContinueViewAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView continueViewingCancel;

  @NonNull
  public final TextView continueViewingConfirm;

  @NonNull
  public final TextView continueViewingMessage;

  @NonNull
  public final TextView continueViewingMessage2;

  @NonNull
  public final TextView continueViewingMessage3;

  @NonNull
  public final TextView continueViewingTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerCenter;

  /**
   * Stores each view under its field. The six TextView parameters share one type, so only their
   * position tells them apart, and a subclass must pass them in exactly this order.
   */
  protected LayoutContinueViewAlertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView continueViewingCancel, TextView continueViewingConfirm,
      TextView continueViewingMessage, TextView continueViewingMessage2,
      TextView continueViewingMessage3, TextView continueViewingTitle, View divider,
      View dividerCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueViewingCancel = continueViewingCancel;
    this.continueViewingConfirm = continueViewingConfirm;
    this.continueViewingMessage = continueViewingMessage;
    this.continueViewingMessage2 = continueViewingMessage2;
    this.continueViewingMessage3 = continueViewingMessage3;
    this.continueViewingTitle = continueViewingTitle;
    this.divider = divider;
    this.dividerCenter = dividerCenter;
  }

  @NonNull
  public static LayoutContinueViewAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the four-argument form performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutContinueViewAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached, the same as the component-taking form
    // with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContinueViewAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation of this layout ends in this call; the layout id chooses the resource, and
    // the explicit type argument types the result.
    return ViewDataBinding.<LayoutContinueViewAlertBinding>inflateInternal(inflater, R.layout.layout_continue_view_alert, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutContinueViewAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the root-taking form with root null and attachToRoot false.
    return ViewDataBinding.<LayoutContinueViewAlertBinding>inflateInternal(inflater, R.layout.layout_continue_view_alert, null, false, component);
  }

  public static LayoutContinueViewAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContinueViewAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with this layout's id and casts the result;
    // the cast holds only when view is the root of layout_continue_view_alert.
    return (LayoutContinueViewAlertBinding)bind(component, view, R.layout.layout_continue_view_alert);
  }
}
