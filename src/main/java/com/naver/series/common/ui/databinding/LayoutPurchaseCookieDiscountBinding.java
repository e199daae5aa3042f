/*
 * Binds a small discount row: bind looks up five child views by ID in a fixed order and builds the
 * binding only when all of them exist. If one is missing, it throws an exception naming the first
 * missing ID. The root must be a ConstraintLayout. The layout is reached only through bind; it is
 * also bound as a nested part of the purchase-type dialog binding.
 */
package com.naver.series.common.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class LayoutPurchaseCookieDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so any widget type under this ID is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconCookie;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final TextView titleDiscount1;

  @NonNull
  public final TextView titleDiscount2;

  /**
   * Private; the argument order must match the call at the end of bind, since the two TextViews
   * and the two ImageViews could be swapped without a compile error.
   */
  private LayoutPurchaseCookieDiscountBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View divider, @NonNull ImageView iconCookie, @NonNull ImageView iconMore,
      @NonNull TextView titleDiscount1, @NonNull TextView titleDiscount2) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.iconCookie = iconCookie;
    this.iconMore = iconMore;
    this.titleDiscount1 = titleDiscount1;
    this.titleDiscount2 = titleDiscount2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Lookup order is divider, icon_cookie, icon_more, title_discount_1, title_discount_2; for
   * example, if both icons are missing, only icon_cookie is reported.
   */
  @NonNull
  public static LayoutPurchaseCookieDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_cookie;
      ImageView iconCookie = ViewBindings.findChildViewById(rootView, id);
      if (iconCookie == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.title_discount_1;
      TextView titleDiscount1 = ViewBindings.findChildViewById(rootView, id);
      if (titleDiscount1 == null) {
        break missingId;
      }

      id = R.id.title_discount_2;
      TextView titleDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (titleDiscount2 == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a ConstraintLayout fails here
      // with a ClassCastException.
      return new LayoutPurchaseCookieDiscountBinding((ConstraintLayout) rootView, divider,
          iconCookie, iconMore, titleDiscount1, titleDiscount2);
    }
    // id still holds the ID of the lookup that failed, because every lookup sets it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
