/*
 * Holds typed references to the views of a layout rooted at a LinearLayout, covering purchase
 * info, refund and used cookie counts, and a title. The static bind method is the only way to
 * build an instance. It looks up each child view by ID and stops at the first one that is absent;
 * otherwise it passes all of them to the private constructor. Once built, every field is final and
 * non-null, so callers read views straight from the fields without null checks, and getRoot
 * returns the same root that was given to bind.
 */
package com.naver.series.feature.cookie.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.feature.cookie.R;

public final class MyCookieCancelBundleBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to LinearLayout; kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invalidRefundCookie;

  @NonNull
  public final LinearLayout layoutInvalidRefundCookie;

  @NonNull
  public final RoundConstraintLayout layoutPurchaseInfo;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final RoundConstraintLayout refundCookies;

  @NonNull
  public final TextView textViewInvalidRefundCookieCount;

  @NonNull
  public final TextView textViewRefundCookieCount;

  @NonNull
  public final TextView textViewUsedCookieCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePurchaseInfo;

  @NonNull
  public final TextView totalCount;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private MyCookieCancelBundleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invalidRefundCookie, @NonNull LinearLayout layoutInvalidRefundCookie,
      @NonNull RoundConstraintLayout layoutPurchaseInfo, @NonNull TextView purchaseDate,
      @NonNull RoundConstraintLayout refundCookies,
      @NonNull TextView textViewInvalidRefundCookieCount,
      @NonNull TextView textViewRefundCookieCount, @NonNull TextView textViewUsedCookieCount,
      @NonNull TextView title, @NonNull TextView titlePurchaseInfo, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.invalidRefundCookie = invalidRefundCookie;
    this.layoutInvalidRefundCookie = layoutInvalidRefundCookie;
    this.layoutPurchaseInfo = layoutPurchaseInfo;
    this.purchaseDate = purchaseDate;
    this.refundCookies = refundCookies;
    this.textViewInvalidRefundCookieCount = textViewInvalidRefundCookieCount;
    this.textViewRefundCookieCount = textViewRefundCookieCount;
    this.textViewUsedCookieCount = textViewUsedCookieCount;
    this.title = title;
    this.titlePurchaseInfo = titlePurchaseInfo;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCookieCancelBundleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break out of the block it still names the
    // view that was not found, and the error message below relies on that.
    int id;
    // Each lookup sets id first and then breaks out of this labeled block on a null result, so the
    // first missing view ends the search and later views are never looked up. For example, if
    // title is absent, id is left as R.id.title and the checks for title_purchase_info and
    // total_count are skipped.
    missingId: {
      id = R.id.invalid_refund_cookie;
      TextView invalidRefundCookie = ViewBindings.findChildViewById(rootView, id);
      if (invalidRefundCookie == null) {
        break missingId;
      }

      id = R.id.layout_invalid_refund_cookie;
      LinearLayout layoutInvalidRefundCookie = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvalidRefundCookie == null) {
        break missingId;
      }

      id = R.id.layout_purchase_info;
      RoundConstraintLayout layoutPurchaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseInfo == null) {
        break missingId;
      }

      id = R.id.purchase_date;
      TextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      id = R.id.refund_cookies;
      RoundConstraintLayout refundCookies = ViewBindings.findChildViewById(rootView, id);
      if (refundCookies == null) {
        break missingId;
      }

      id = R.id.text_view_invalid_refund_cookie_count;
      TextView textViewInvalidRefundCookieCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidRefundCookieCount == null) {
        break missingId;
      }

      id = R.id.text_view_refund_cookie_count;
      TextView textViewRefundCookieCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundCookieCount == null) {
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

      id = R.id.title_purchase_info;
      TextView titlePurchaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (titlePurchaseInfo == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MyCookieCancelBundleBinding((LinearLayout) rootView, invalidRefundCookie,
          layoutInvalidRefundCookie, layoutPurchaseInfo, purchaseDate, refundCookies,
          textViewInvalidRefundCookieCount, textViewRefundCookieCount, textViewUsedCookieCount,
          title, titlePurchaseInfo, totalCount);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing title is
    // reported by a name ending in id/title rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
