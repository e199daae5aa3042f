/*
 * Binds one payment-method row whose root is a ConstraintLayout holding a method name text and an
 * amount text. inflate builds the row from my_cookie_refund_method_item and delegates to bind.
 * bind resolves the two text views by ID and throws if either is absent.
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

public final class MyCookieRefundMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout methodItemLayout;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView paymentMethodName;

  private MyCookieRefundMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout methodItemLayout, @NonNull TextView itemAmount,
      @NonNull TextView paymentMethodName) {
    this.rootView = rootView;
    this.methodItemLayout = methodItemLayout;
    this.itemAmount = itemAmount;
    this.paymentMethodName = paymentMethodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCookieRefundMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the row root, not the parent, reaches bind; a true flag
    // then adds the row by hand, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.my_cookie_refund_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCookieRefundMethodItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as methodItemLayout, so it needs no ID lookup or null check; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout methodItemLayout = (ConstraintLayout) rootView;

      id = R.id.text_view_item_amount;
      TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.text_view_payment_method_name;
      TextView paymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodName == null) {
        break missingId;
      }

      return new MyCookieRefundMethodItemBinding((ConstraintLayout) rootView, methodItemLayout,
          itemAmount, paymentMethodName);
    }
    // Reached only after a failed lookup, with id naming either text_view_item_amount or
    // text_view_payment_method_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
