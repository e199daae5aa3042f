/*
 * Binds the activity_my_refund_ticket_use layout, whose root is a CoordinatorLayout, to ten typed
 * view fields: a toolbar with its title, seven text views in all, a linear layout and a button
 * container. inflate builds the view tree and passes it to bind. bind resolves each id against the
 * root in declaration order and either builds the binding with all ten references or throws,
 * naming the first absent id. Instances never change after construction, and they refer to the
 * same views as whoever holds the root.
 */
package com.naver.series.databinding;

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

import com.naver.series.R;

public final class ActivityMyRefundTicketUseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final TextView close;

  @NonNull
  public final LinearLayout layoutMyCookieCancelTypeCookie;

  @NonNull
  public final TextView purchaseVolumes;

  @NonNull
  public final TextView textViewPurchaseDate;

  @NonNull
  public final TextView textViewUsedTicketCount;

  @NonNull
  public final TextView textviewMyTicketCancelConfirm;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbarMyTicket;

  @NonNull
  public final TextView toolbarMyTicketTitle;

  /**
   * The parameters follow the same order as the lookups in bind, so a reordering in one place must
   * be matched in the other. Several neighbouring parameters share the TextView type, so a swap
   * would still compile and quietly bind the wrong views.
   */
  private ActivityMyRefundTicketUseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull TextView close,
      @NonNull LinearLayout layoutMyCookieCancelTypeCookie, @NonNull TextView purchaseVolumes,
      @NonNull TextView textViewPurchaseDate, @NonNull TextView textViewUsedTicketCount,
      @NonNull TextView textviewMyTicketCancelConfirm, @NonNull TextView title,
      @NonNull Toolbar toolbarMyTicket, @NonNull TextView toolbarMyTicketTitle) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.close = close;
    this.layoutMyCookieCancelTypeCookie = layoutMyCookieCancelTypeCookie;
    this.purchaseVolumes = purchaseVolumes;
    this.textViewPurchaseDate = textViewPurchaseDate;
    this.textViewUsedTicketCount = textViewUsedTicketCount;
    this.textviewMyTicketCancelConfirm = textviewMyTicketCancelConfirm;
    this.title = title;
    this.toolbarMyTicket = toolbarMyTicket;
    this.toolbarMyTicketTitle = toolbarMyTicketTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRefundTicketUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes that depend on a parent are not resolved
    // against one, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRefundTicketUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false keeps the returned view as the layout root, which bind needs. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_my_refund_ticket_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRefundTicketUseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // The lookups run one after another, so when both close and title are missing the exception
    // reports close, the earlier one. id always holds the last id tried when the block is left.
    missingId: {
      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout_my_cookie_cancel_type_cookie;
      LinearLayout layoutMyCookieCancelTypeCookie = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCookieCancelTypeCookie == null) {
        break missingId;
      }

      id = R.id.purchase_volumes;
      TextView purchaseVolumes = ViewBindings.findChildViewById(rootView, id);
      if (purchaseVolumes == null) {
        break missingId;
      }

      id = R.id.text_view_purchase_date;
      TextView textViewPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPurchaseDate == null) {
        break missingId;
      }

      id = R.id.text_view_used_ticket_count;
      TextView textViewUsedTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsedTicketCount == null) {
        break missingId;
      }

      id = R.id.textview_my_ticket_cancel_confirm;
      TextView textviewMyTicketCancelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyTicketCancelConfirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_my_ticket;
      // Toolbar here is the androidx.appcompat class. If the view under this id is a different
      // Toolbar class, the implicit cast in this assignment throws ClassCastException rather than
      // yielding null.
      Toolbar toolbarMyTicket = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyTicket == null) {
        break missingId;
      }

      id = R.id.toolbar_my_ticket_title;
      TextView toolbarMyTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyTicketTitle == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout means a layout with any other root type fails here,
      // after every child lookup has succeeded.
      return new ActivityMyRefundTicketUseBinding((CoordinatorLayout) rootView, buttonContainer,
          close, layoutMyCookieCancelTypeCookie, purchaseVolumes, textViewPurchaseDate,
          textViewUsedTicketCount, textviewMyTicketCancelConfirm, title, toolbarMyTicket,
          toolbarMyTicketTitle);
    }
    // The thrown type is NullPointerException, so code that catches a missing view must catch that
    // type. The message carries the resource name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
