/*
 * Binds the views of a LinearLayout-rooted layout that shows a description, a purchase date,
 * cancelable, invalid-refund and used cookie counts, and a title. bind resolves the seven child
 * views by ID in a fixed order. It either returns a fully populated instance or throws on the
 * first ID it cannot find, and getRoot returns the root that was passed to bind.
 */
package com.naver.series.feature.cookie.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.cookie.R;

public final class MyCookieCancelNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout layoutMyCookieCancelTypeCookie;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final TextView textViewCancelableCookieCount;

  @NonNull
  public final TextView textViewInvalidRefundCookieCount;

  @NonNull
  public final TextView textViewUsedCookieCount;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind calls it, after every view has been found, so no field is ever null.
   */
  private MyCookieCancelNormalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout layoutMyCookieCancelTypeCookie,
      @NonNull TextView purchaseDate, @NonNull TextView textViewCancelableCookieCount,
      @NonNull TextView textViewInvalidRefundCookieCount, @NonNull TextView textViewUsedCookieCount,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.layoutMyCookieCancelTypeCookie = layoutMyCookieCancelTypeCookie;
    this.purchaseDate = purchaseDate;
    this.textViewCancelableCookieCount = textViewCancelableCookieCount;
    this.textViewInvalidRefundCookieCount = textViewInvalidRefundCookieCount;
    this.textViewUsedCookieCount = textViewUsedCookieCount;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCookieCancelNormalBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the ID that failed. For
    // instance, a missing text_view_cancelable_cookie_count leaves id equal to
    // R.id.text_view_cancelable_cookie_count and skips the last three lookups.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layout_my_cookie_cancel_type_cookie;
      LinearLayout layoutMyCookieCancelTypeCookie = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCookieCancelTypeCookie == null) {
        break missingId;
      }

      id = R.id.purchase_date;
      TextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      id = R.id.text_view_cancelable_cookie_count;
      TextView textViewCancelableCookieCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelableCookieCount == null) {
        break missingId;
      }

      id = R.id.text_view_invalid_refund_cookie_count;
      TextView textViewInvalidRefundCookieCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidRefundCookieCount == null) {
        break missingId;
      }

      id = R.id.text_view_used_cookie_count;
      TextView textViewUsedCookieCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsedCookieCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven views have been found at this point; casting the root to LinearLayout throws
      // ClassCastException if the layout root is a different type.
      return new MyCookieCancelNormalBinding((LinearLayout) rootView, description,
          layoutMyCookieCancelTypeCookie, purchaseDate, textViewCancelableCookieCount,
          textViewInvalidRefundCookieCount, textViewUsedCookieCount, title);
    }
    // Converts the failing ID to its full resource name for the exception message, so the log
    // shows which view is absent rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
