/*
 * Holds the views of the duplicate-purchase confirmation dialog layout: a header, a title, two
 * dividers, and the negative and positive text views. Unlike the other dialog bindings here, it
 * declares no bindable values, so callers work only through the public view fields. Instances come
 * from the inflate overloads or bind, which pass layout_duplicate_purchase_confirm_dialog and a
 * binding component to ViewDataBinding.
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

public abstract class LayoutDuplicatePurchaseConfirmDialogBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, from views the subclass has already
   * located.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerCenter;

  @NonNull
  public final ConstraintLayout purchaseHeader;

  @NonNull
  public final TextView textviewNegative;

  @NonNull
  public final TextView textviewPositive;

  @NonNull
  public final TextView textviewTitle;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged; the view arguments are stored in
   * declaration order.
   */
  protected LayoutDuplicatePurchaseConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, View dividerCenter, ConstraintLayout purchaseHeader,
      TextView textviewNegative, TextView textviewPositive, TextView textviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dividerCenter = dividerCenter;
    this.purchaseHeader = purchaseHeader;
    this.textviewNegative = textviewNegative;
    this.textviewPositive = textviewPositive;
    this.textviewTitle = textviewTitle;
  }

  @NonNull
  public static LayoutDuplicatePurchaseConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it matches the four-argument form called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDuplicatePurchaseConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the result is not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutDuplicatePurchaseConfirmDialogBinding>inflateInternal(inflater, R.layout.layout_duplicate_purchase_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDuplicatePurchaseConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDuplicatePurchaseConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no parent layout
    // parameters.
    return ViewDataBinding.<LayoutDuplicatePurchaseConfirmDialogBinding>inflateInternal(inflater, R.layout.layout_duplicate_purchase_confirm_dialog, null, false, component);
  }

  public static LayoutDuplicatePurchaseConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDuplicatePurchaseConfirmDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from this layout; the layout id chooses the binding class.
    return ViewDataBinding.<LayoutDuplicatePurchaseConfirmDialogBinding>bind(component, view, R.layout.layout_duplicate_purchase_confirm_dialog);
  }
}
