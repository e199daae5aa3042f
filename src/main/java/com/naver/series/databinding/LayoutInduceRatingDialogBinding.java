/*
 * Holds direct references to the eight views of the dialog layout: two text buttons, two messages,
 * an icon, two dividers and a rounded container. The static factories either wrap a view that is
 * already inflated (bind) or inflate layout_induce_rating_dialog (inflate). Each result is cast to
 * this type, so the concrete binding made for that layout must extend it. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public abstract class LayoutInduceRatingDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView icInduceRating;

  @NonNull
  public final RoundConstraintLayout induceRatingLayout;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final View verticalDivider;

  /**
   * The view arguments arrive already found in the inflated tree, and _localFieldCount is the
   * number of observable fields the subclass tracks, passed straight to ViewDataBinding.
   */
  protected LayoutInduceRatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonCancel, TextView buttonOk, View horizontalDivider, ImageView icInduceRating,
      RoundConstraintLayout induceRatingLayout, TextView message1, TextView message2,
      View verticalDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.horizontalDivider = horizontalDivider;
    this.icInduceRating = icInduceRating;
    this.induceRatingLayout = induceRatingLayout;
    this.message1 = message1;
    this.message2 = message2;
    this.verticalDivider = verticalDivider;
  }

  /**
   * Use this on a view already inflated from layout_induce_rating_dialog; no inflation happens
   * here.
   */
  public static LayoutInduceRatingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutInduceRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the new tree is added to root depends on attachToRoot; root can be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInduceRatingDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutInduceRatingDialogBinding)ViewDataBinding.bind(component, view, R.layout.layout_induce_rating_dialog);
  }

  @Deprecated
  @NonNull
  public static LayoutInduceRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutInduceRatingDialogBinding)inflateInternal(inflater, R.layout.layout_induce_rating_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInduceRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInduceRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return (LayoutInduceRatingDialogBinding)inflateInternal(inflater, R.layout.layout_induce_rating_dialog, null, false, component);
  }
}
