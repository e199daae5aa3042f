/*
 * Gives typed access to the two views of a general cookie charge entry. inflate creates
 * cookie_charge_general_item and passes its root to bind. bind finds compose_view_pay and
 * textview_cookie_title, throws NullPointerException naming the first missing id, and casts the
 * root to ConstraintLayout.
 */
package com.naver.series.feature.cookie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.cookie.R;

public final class CookieChargeGeneralItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewPay;

  /**
   * Bound from id textview_cookie_title, not from an id named after the field.
   */
  @NonNull
  public final TextView titleText;

  private CookieChargeGeneralItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewPay, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.composeViewPay = composeViewPay;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookieChargeGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout's own root is returned and parent, if any, only shapes
    // layout parameters. A true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.cookie_charge_general_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookieChargeGeneralItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.compose_view_pay;
      ComposeView composeViewPay = ViewBindings.findChildViewById(rootView, id);
      if (composeViewPay == null) {
        break missingId;
      }

      id = R.id.textview_cookie_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CookieChargeGeneralItemBinding((ConstraintLayout) rootView, composeViewPay,
          titleText);
    }
    // id still holds the id whose lookup failed; a missing title view yields a message ending in
    // id/textview_cookie_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
