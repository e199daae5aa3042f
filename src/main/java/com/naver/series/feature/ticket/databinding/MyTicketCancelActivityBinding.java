/*
 * Binds the my_ticket_cancel_activity layout to seventeen typed fields under a CoordinatorLayout
 * root: one ConstraintLayout, one LinearLayout, one Toolbar and fourteen TextViews. Both inflate
 * overloads end in bind. bind looks up the seventeen views in a fixed order and returns an
 * instance only when all are found; otherwise it throws NullPointerException with the resource
 * name of the first absent one. Every field is public, final and set once in the private
 * constructor, so an instance never changes which views it holds.
 */
package com.naver.series.feature.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.ticket.R;

public final class MyTicketCancelActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final LinearLayout layoutMyCookieCancelFooterUsage;

  @NonNull
  public final TextView textViewChargeAmount;

  @NonNull
  public final TextView textViewChargeDate;

  @NonNull
  public final TextView textViewExpiredPassCount;

  @NonNull
  public final TextView textViewRefundablePassCount;

  @NonNull
  public final TextView textViewRefundableTicketCount;

  @NonNull
  public final TextView textViewRestCount;

  @NonNull
  public final TextView textViewTicketCancelInfo;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTotalUsedPassCount;

  @NonNull
  public final TextView textViewUsedTicketCount;

  @NonNull
  public final TextView textviewMyTicketCancel;

  @NonNull
  public final TextView textviewMyTicketCancelCancelFooterTitle;

  @NonNull
  public final TextView textviewMyTicketPurcCancel;

  @NonNull
  public final Toolbar toolbarMyTicket;

  @NonNull
  public final TextView toolbarMyTicketTitle;

  /**
   * Parameters come in the same order in which bind looks the views up, and bind's call below must
   * match this list exactly. Fourteen of them are TextViews, several in a row, so swapping two
   * arguments would still compile but would put views in the wrong fields.
   */
  private MyTicketCancelActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout buttonContainer,
      @NonNull LinearLayout layoutMyCookieCancelFooterUsage, @NonNull TextView textViewChargeAmount,
      @NonNull TextView textViewChargeDate, @NonNull TextView textViewExpiredPassCount,
      @NonNull TextView textViewRefundablePassCount,
      @NonNull TextView textViewRefundableTicketCount, @NonNull TextView textViewRestCount,
      @NonNull TextView textViewTicketCancelInfo, @NonNull TextView textViewTitle,
      @NonNull TextView textViewTotalUsedPassCount, @NonNull TextView textViewUsedTicketCount,
      @NonNull TextView textviewMyTicketCancel,
      @NonNull TextView textviewMyTicketCancelCancelFooterTitle,
      @NonNull TextView textviewMyTicketPurcCancel, @NonNull Toolbar toolbarMyTicket,
      @NonNull TextView toolbarMyTicketTitle) {
    // Plain assignments with no null checks, because bind breaks out before reaching the
    // constructor whenever a lookup yields null.
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.layoutMyCookieCancelFooterUsage = layoutMyCookieCancelFooterUsage;
    this.textViewChargeAmount = textViewChargeAmount;
    this.textViewChargeDate = textViewChargeDate;
    this.textViewExpiredPassCount = textViewExpiredPassCount;
    this.textViewRefundablePassCount = textViewRefundablePassCount;
    this.textViewRefundableTicketCount = textViewRefundableTicketCount;
    this.textViewRestCount = textViewRestCount;
    this.textViewTicketCancelInfo = textViewTicketCancelInfo;
    this.textViewTitle = textViewTitle;
    this.textViewTotalUsedPassCount = textViewTotalUsedPassCount;
    this.textViewUsedTicketCount = textViewUsedTicketCount;
    this.textviewMyTicketCancel = textviewMyTicketCancel;
    this.textviewMyTicketCancelCancelFooterTitle = textviewMyTicketCancelCancelFooterTitle;
    this.textviewMyTicketPurcCancel = textviewMyTicketPurcCancel;
    this.toolbarMyTicket = toolbarMyTicket;
    this.toolbarMyTicketTitle = toolbarMyTicketTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Narrows ViewBinding's View return type to CoordinatorLayout, the type bind cast the root to.
    return rootView;
  }

  @NonNull
  public static MyTicketCancelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, so the returned
    // root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTicketCancelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the return value even when parent is given. With
    // true, LayoutInflater would return parent instead, and bind would receive parent rather than
    // the inflated root.
    View root = inflater.inflate(R.layout.my_ticket_cancel_activity, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as inflating into parent, while keeping root
      // in hand for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTicketCancelActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step assigns id before its lookup so that, on a break, id still names the view that was
    // not found. For example, if text_view_rest_count is absent, the seven lookups before it pass
    // and id ends as R.id.text_view_rest_count; later ids are never checked.
    missingId: {
      id = R.id.button_container;
      // findChildViewById searches the views below rootView, so a view with this id must be a
      // descendant of the root, not the root itself.
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.layout_my_cookie_cancel_footer_usage;
      LinearLayout layoutMyCookieCancelFooterUsage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCookieCancelFooterUsage == null) {
        break missingId;
      }

      id = R.id.text_view_charge_amount;
      TextView textViewChargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargeAmount == null) {
        break missingId;
      }

      id = R.id.text_view_charge_date;
      TextView textViewChargeDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargeDate == null) {
        break missingId;
      }

      id = R.id.text_view_expired_pass_count;
      TextView textViewExpiredPassCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpiredPassCount == null) {
        break missingId;
      }

      id = R.id.text_view_refundable_pass_count;
      TextView textViewRefundablePassCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundablePassCount == null) {
        break missingId;
      }

      id = R.id.text_view_refundable_ticket_count;
      TextView textViewRefundableTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundableTicketCount == null) {
        break missingId;
      }

      id = R.id.text_view_rest_count;
      TextView textViewRestCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestCount == null) {
        break missingId;
      }

      id = R.id.text_view_ticket_cancel_info;
      TextView textViewTicketCancelInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketCancelInfo == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_total_used_pass_count;
      TextView textViewTotalUsedPassCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalUsedPassCount == null) {
        break missingId;
      }

      id = R.id.text_view_used_ticket_count;
      TextView textViewUsedTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsedTicketCount == null) {
        break missingId;
      }

      id = R.id.textview_my_ticket_cancel;
      TextView textviewMyTicketCancel = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyTicketCancel == null) {
        break missingId;
      }

      id = R.id.textview_my_ticket_cancel_cancel_footer_title;
      TextView textviewMyTicketCancelCancelFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyTicketCancelCancelFooterTitle == null) {
        break missingId;
      }

      id = R.id.textview_my_ticket_purc_cancel;
      TextView textviewMyTicketPurcCancel = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyTicketPurcCancel == null) {
        break missingId;
      }

      // MyTicketActivityBinding binds the same id, but each lookup stays within the descendants of
      // the rootView it is given, so each binding finds the toolbar in its own tree.
      id = R.id.toolbar_my_ticket;
      Toolbar toolbarMyTicket = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyTicket == null) {
        break missingId;
      }

      id = R.id.toolbar_my_ticket_title;
      TextView toolbarMyTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyTicketTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a root that is not a
      // CoordinatorLayout, even though every child lookup succeeded.
      return new MyTicketCancelActivityBinding((CoordinatorLayout) rootView, buttonContainer,
          layoutMyCookieCancelFooterUsage, textViewChargeAmount, textViewChargeDate,
          textViewExpiredPassCount, textViewRefundablePassCount, textViewRefundableTicketCount,
          textViewRestCount, textViewTicketCancelInfo, textViewTitle, textViewTotalUsedPassCount,
          textViewUsedTicketCount, textviewMyTicketCancel, textviewMyTicketCancelCancelFooterTitle,
          textviewMyTicketPurcCancel, toolbarMyTicket, toolbarMyTicketTitle);
    }
    // Only the break path reaches here. The message reads "Missing required view with ID: "
    // followed by the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
