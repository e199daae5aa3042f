/*
 * Wraps an already-inflated view tree in a typed holder: bind looks up 26 child views by resource
 * ID, stops at the first one that is missing, and either builds the binding or throws an exception
 * naming that ID. The root view is cast to LinearLayout and kept privately, and getRoot is its
 * only accessor. Callers read the public fields after bind returns. Because construction happens
 * only at the end of a successful bind, the binding is either complete or never created. This
 * class offers no inflate method, so the caller must inflate the layout and pass its root in.
 */
package com.naver.series.common.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class LayoutMultiPurchaseRefundBinding implements ViewBinding {
  /**
   * The root given to bind, kept private and reached through getRoot; the cast in bind requires it
   * to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Each public field is assigned exactly once in the constructor. Since bind returns only after
   * every lookup has succeeded, none of these references is null on a constructed binding.
   */
  @NonNull
  public final ConstraintLayout invalidRefundCookieInfo;

  @NonNull
  public final LinearLayout invalidRefundInfo;

  @NonNull
  public final ConstraintLayout invalidRefundTicketInfo;

  @NonNull
  public final LinearLayout layoutPurchaseInfo;

  @NonNull
  public final ConstraintLayout purchaseCookieInfo;

  /**
   * Read as a TextView. If the layout has a different widget type under this ID, the assignment in
   * bind fails with a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final ConstraintLayout purchaseTicketInfo;

  @NonNull
  public final ConstraintLayout refundCookieInfo;

  @NonNull
  public final TextView refundDate;

  @NonNull
  public final ConstraintLayout refundTicketInfo;

  @NonNull
  public final TextView textViewInvalidRefundCookieCount;

  @NonNull
  public final TextView textViewInvalidRefundTicketCount;

  @NonNull
  public final TextView textViewPurchaseCookieCount;

  @NonNull
  public final TextView textViewPurchaseTicketCount;

  @NonNull
  public final TextView textViewRefundCookieCount;

  @NonNull
  public final TextView textViewRefundTicketCount;

  @NonNull
  public final TextView textViewUsedCookieCount;

  @NonNull
  public final TextView textViewUsedTicketCount;

  @NonNull
  public final TextView textViewUsedVolume;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleInvalidRefundInfo;

  @NonNull
  public final TextView titlePurchaseInfo;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final LinearLayout usedAndInvalidRefundInfo;

  @NonNull
  public final ConstraintLayout usedCookieInfo;

  @NonNull
  public final ConstraintLayout usedTicketInfo;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type (TextView or
   * ConstraintLayout), so swapping two arguments here or in bind would still compile but would
   * wire the wrong views to the fields; the order must match the call in bind exactly.
   */
  private LayoutMultiPurchaseRefundBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout invalidRefundCookieInfo, @NonNull LinearLayout invalidRefundInfo,
      @NonNull ConstraintLayout invalidRefundTicketInfo, @NonNull LinearLayout layoutPurchaseInfo,
      @NonNull ConstraintLayout purchaseCookieInfo, @NonNull TextView purchaseDate,
      @NonNull ConstraintLayout purchaseTicketInfo, @NonNull ConstraintLayout refundCookieInfo,
      @NonNull TextView refundDate, @NonNull ConstraintLayout refundTicketInfo,
      @NonNull TextView textViewInvalidRefundCookieCount,
      @NonNull TextView textViewInvalidRefundTicketCount,
      @NonNull TextView textViewPurchaseCookieCount, @NonNull TextView textViewPurchaseTicketCount,
      @NonNull TextView textViewRefundCookieCount, @NonNull TextView textViewRefundTicketCount,
      @NonNull TextView textViewUsedCookieCount, @NonNull TextView textViewUsedTicketCount,
      @NonNull TextView textViewUsedVolume, @NonNull TextView title,
      @NonNull TextView titleInvalidRefundInfo, @NonNull TextView titlePurchaseInfo,
      @NonNull TextView totalCount, @NonNull LinearLayout usedAndInvalidRefundInfo,
      @NonNull ConstraintLayout usedCookieInfo, @NonNull ConstraintLayout usedTicketInfo) {
    this.rootLayout = rootLayout;
    this.invalidRefundCookieInfo = invalidRefundCookieInfo;
    this.invalidRefundInfo = invalidRefundInfo;
    this.invalidRefundTicketInfo = invalidRefundTicketInfo;
    this.layoutPurchaseInfo = layoutPurchaseInfo;
    this.purchaseCookieInfo = purchaseCookieInfo;
    this.purchaseDate = purchaseDate;
    this.purchaseTicketInfo = purchaseTicketInfo;
    this.refundCookieInfo = refundCookieInfo;
    this.refundDate = refundDate;
    this.refundTicketInfo = refundTicketInfo;
    this.textViewInvalidRefundCookieCount = textViewInvalidRefundCookieCount;
    this.textViewInvalidRefundTicketCount = textViewInvalidRefundTicketCount;
    this.textViewPurchaseCookieCount = textViewPurchaseCookieCount;
    this.textViewPurchaseTicketCount = textViewPurchaseTicketCount;
    this.textViewRefundCookieCount = textViewRefundCookieCount;
    this.textViewRefundTicketCount = textViewRefundTicketCount;
    this.textViewUsedCookieCount = textViewUsedCookieCount;
    this.textViewUsedTicketCount = textViewUsedTicketCount;
    this.textViewUsedVolume = textViewUsedVolume;
    this.title = title;
    this.titleInvalidRefundInfo = titleInvalidRefundInfo;
    this.titlePurchaseInfo = titlePurchaseInfo;
    this.totalCount = totalCount;
    this.usedAndInvalidRefundInfo = usedAndInvalidRefundInfo;
    this.usedCookieInfo = usedCookieInfo;
    this.usedTicketInfo = usedTicketInfo;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from ViewBinding's View return type
   * so callers can avoid a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Performs a fixed sequence of lookups, each one following the same pattern: set id, search
   * rootView's subtree, break out on null. The order decides which ID is reported when several are
   * missing, because only the first failure is reached.
   */
  @NonNull
  public static LayoutMultiPurchaseRefundBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value is still available after a break, when it
    // holds the ID whose lookup just failed.
    int id;
    // Label for the success path: any break jumps straight to the error code after the block,
    // skipping the constructor. The label and the later String local share a name legally, because
    // Java keeps labels in a separate namespace.
    missingId: {
      // id must be set before each lookup, not after it; otherwise a failure would report the
      // previous view's ID.
      id = R.id.invalid_refund_cookie_info;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view has
      // this ID, and that null is what triggers the break.
      ConstraintLayout invalidRefundCookieInfo = ViewBindings.findChildViewById(rootView, id);
      if (invalidRefundCookieInfo == null) {
        break missingId;
      }

      id = R.id.invalid_refund_info;
      LinearLayout invalidRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (invalidRefundInfo == null) {
        break missingId;
      }

      id = R.id.invalid_refund_ticket_info;
      ConstraintLayout invalidRefundTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (invalidRefundTicketInfo == null) {
        break missingId;
      }

      id = R.id.layout_purchase_info;
      LinearLayout layoutPurchaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseInfo == null) {
        break missingId;
      }

      id = R.id.purchase_cookie_info;
      ConstraintLayout purchaseCookieInfo = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCookieInfo == null) {
        break missingId;
      }

      // Worked case: if the first five lookups succeed and this one returns null, id is left at
      // R.id.purchase_date, the block exits, and the message names purchase_date. None of the 21
      // lookups after it runs.
      id = R.id.purchase_date;
      TextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      id = R.id.purchase_ticket_info;
      ConstraintLayout purchaseTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTicketInfo == null) {
        break missingId;
      }

      id = R.id.refund_cookie_info;
      ConstraintLayout refundCookieInfo = ViewBindings.findChildViewById(rootView, id);
      if (refundCookieInfo == null) {
        break missingId;
      }

      id = R.id.refund_date;
      TextView refundDate = ViewBindings.findChildViewById(rootView, id);
      if (refundDate == null) {
        break missingId;
      }

      id = R.id.refund_ticket_info;
      ConstraintLayout refundTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (refundTicketInfo == null) {
        break missingId;
      }

      id = R.id.text_view_invalid_refund_cookie_count;
      TextView textViewInvalidRefundCookieCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidRefundCookieCount == null) {
        break missingId;
      }

      id = R.id.text_view_invalid_refund_ticket_count;
      TextView textViewInvalidRefundTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidRefundTicketCount == null) {
        break missingId;
      }

      id = R.id.text_view_purchase_cookie_count;
      TextView textViewPurchaseCookieCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPurchaseCookieCount == null) {
        break missingId;
      }

      id = R.id.text_view_purchase_ticket_count;
      TextView textViewPurchaseTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPurchaseTicketCount == null) {
        break missingId;
      }

      id = R.id.text_view_refund_cookie_count;
      TextView textViewRefundCookieCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundCookieCount == null) {
        break missingId;
      }

      id = R.id.text_view_refund_ticket_count;
      TextView textViewRefundTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundTicketCount == null) {
        break missingId;
      }

      id = R.id.text_view_used_cookie_count;
      TextView textViewUsedCookieCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsedCookieCount == null) {
        break missingId;
      }

      id = R.id.text_view_used_ticket_count;
      TextView textViewUsedTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsedTicketCount == null) {
        break missingId;
      }

      id = R.id.text_view_used_volume;
      TextView textViewUsedVolume = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsedVolume == null) {
        break missingId;
      }

      // The same ID name also appears in other layouts of this module, but the lookup stays inside
      // rootView's subtree, so only this layout's view can match.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_invalid_refund_info;
      TextView titleInvalidRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInvalidRefundInfo == null) {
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

      id = R.id.used_and_invalid_refund_info;
      LinearLayout usedAndInvalidRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (usedAndInvalidRefundInfo == null) {
        break missingId;
      }

      id = R.id.used_cookie_info;
      ConstraintLayout usedCookieInfo = ViewBindings.findChildViewById(rootView, id);
      if (usedCookieInfo == null) {
        break missingId;
      }

      id = R.id.used_ticket_info;
      ConstraintLayout usedTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (usedTicketInfo == null) {
        break missingId;
      }

      // Reached only when all 26 lookups have returned non-null. The cast of rootView throws a
      // ClassCastException if the bound root is not a LinearLayout.
      return new LayoutMultiPurchaseRefundBinding((LinearLayout) rootView, invalidRefundCookieInfo,
          invalidRefundInfo, invalidRefundTicketInfo, layoutPurchaseInfo, purchaseCookieInfo,
          purchaseDate, purchaseTicketInfo, refundCookieInfo, refundDate, refundTicketInfo,
          textViewInvalidRefundCookieCount, textViewInvalidRefundTicketCount,
          textViewPurchaseCookieCount, textViewPurchaseTicketCount, textViewRefundCookieCount,
          textViewRefundTicketCount, textViewUsedCookieCount, textViewUsedTicketCount,
          textViewUsedVolume, title, titleInvalidRefundInfo, titlePurchaseInfo, totalCount,
          usedAndInvalidRefundInfo, usedCookieInfo, usedTicketInfo);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name for a readable
    // message. It only runs after a failed lookup, so id always holds a real layout ID here.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers get no compile-time prompt to handle it; a
    // layout that lacks any of the required IDs fails at bind time rather than later when a field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
