/*
 * Inflates and binds a confirmation dialog layout with a ConstraintLayout root. It holds a header
 * container, two TextViews for cookie amounts, negative and positive action TextViews, and two
 * divider Views. Callers either inflate() the layout, which chains to bind(), or call bind() on a
 * view they already hold. bind() finds the seven children by id in order and throws a
 * NullPointerException for the first one absent, so a returned holder has every field set.
 */
package com.naver.series.feature.cookie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.cookie.R;

public final class LayoutCookieChargeConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it. divider_center is a
   * second, separate divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerCenter;

  @NonNull
  public final ConstraintLayout purchaseHeader;

  @NonNull
  public final TextView textviewChargedCookie;

  @NonNull
  public final TextView textviewMyOwnCookie;

  /**
   * Both action views are TextViews, not Buttons.
   */
  @NonNull
  public final TextView textviewNegative;

  @NonNull
  public final TextView textviewPositive;

  private LayoutCookieChargeConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View dividerCenter,
      @NonNull ConstraintLayout purchaseHeader, @NonNull TextView textviewChargedCookie,
      @NonNull TextView textviewMyOwnCookie, @NonNull TextView textviewNegative,
      @NonNull TextView textviewPositive) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerCenter = dividerCenter;
    this.purchaseHeader = purchaseHeader;
    this.textviewChargedCookie = textviewChargedCookie;
    this.textviewMyOwnCookie = textviewMyOwnCookie;
    this.textviewNegative = textviewNegative;
    this.textviewPositive = textviewPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. The root is left detached for the caller
   * to place.
   */
  @NonNull
  public static LayoutCookieChargeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCookieChargeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but never attaches here, so parent supplies the root's LayoutParams
    // while attaching stays with the next step. With attach false, the inflater returns the
    // inflated layout itself, not the parent.
    View root = inflater.inflate(R.layout.layout_cookie_charge_confirm_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    // Attaching happens before bind(), so a missing child throws after the view is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view tree whose root is a ConstraintLayout with all seven ids below it, whether
   * inflated here or elsewhere.
   */
  @NonNull
  public static LayoutCookieChargeConfirmDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_center;
      View dividerCenter = ViewBindings.findChildViewById(rootView, id);
      if (dividerCenter == null) {
        break missingId;
      }

      id = R.id.purchase_header;
      ConstraintLayout purchaseHeader = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHeader == null) {
        break missingId;
      }

      id = R.id.textview_charged_cookie;
      TextView textviewChargedCookie = ViewBindings.findChildViewById(rootView, id);
      if (textviewChargedCookie == null) {
        break missingId;
      }

      id = R.id.textview_my_own_cookie;
      TextView textviewMyOwnCookie = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyOwnCookie == null) {
        break missingId;
      }

      id = R.id.textview_negative;
      TextView textviewNegative = ViewBindings.findChildViewById(rootView, id);
      if (textviewNegative == null) {
        break missingId;
      }

      id = R.id.textview_positive;
      TextView textviewPositive = ViewBindings.findChildViewById(rootView, id);
      if (textviewPositive == null) {
        break missingId;
      }

      return new LayoutCookieChargeConfirmDialogBinding((ConstraintLayout) rootView, divider,
          dividerCenter, purchaseHeader, textviewChargedCookie, textviewMyOwnCookie,
          textviewNegative, textviewPositive);
    }
    // Example: a layout missing both textview_negative and textview_positive breaks at
    // textview_negative, the sixth lookup, and names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
