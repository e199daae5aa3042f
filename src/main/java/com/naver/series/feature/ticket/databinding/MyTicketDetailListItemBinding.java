/*
 * Gives typed access to the twelve required child views of one detail-list row layout. The static
 * inflate builds the view tree from the layout resource and hands its root to bind. bind resolves
 * each child by id in a fixed order and only then calls the private constructor, so every instance
 * holds non-null views. A layout lacking any of these ids makes bind throw rather than return a
 * partial binding, and the root must be a ConstraintLayout for the final cast.
 */
package com.naver.series.feature.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.feature.ticket.R;

public final class MyTicketDetailListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up by the guildline_cell id; a Guideline draws nothing and only serves as a position
   * anchor inside a ConstraintLayout.
   */
  @NonNull
  public final Guideline guidelineCell;

  @NonNull
  public final ConstraintLayout layoutMyTicketItemAmount;

  @NonNull
  public final RoundConstraintLayout layoutMyTicketItemPurchaseCancel;

  @NonNull
  public final TextView myTicketItemFreeTicketType;

  @NonNull
  public final TextView textViewTicketCancel;

  @NonNull
  public final TextView textViewTicketCancelComplete;

  @NonNull
  public final TextView textviewMyTicketItemAmount;

  @NonNull
  public final TextView textviewMyTicketItemChargeDesc;

  @NonNull
  public final TextView textviewMyTicketItemDate;

  @NonNull
  public final TextView textviewMyTicketItemDescription;

  @NonNull
  public final TextView textviewMyTicketItemTitle;

  @NonNull
  public final ConstraintLayout ticketItemDescription;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check; it
   * stores references and does no view work.
   */
  private MyTicketDetailListItemBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline guidelineCell, @NonNull ConstraintLayout layoutMyTicketItemAmount,
      @NonNull RoundConstraintLayout layoutMyTicketItemPurchaseCancel,
      @NonNull TextView myTicketItemFreeTicketType, @NonNull TextView textViewTicketCancel,
      @NonNull TextView textViewTicketCancelComplete, @NonNull TextView textviewMyTicketItemAmount,
      @NonNull TextView textviewMyTicketItemChargeDesc, @NonNull TextView textviewMyTicketItemDate,
      @NonNull TextView textviewMyTicketItemDescription,
      @NonNull TextView textviewMyTicketItemTitle,
      @NonNull ConstraintLayout ticketItemDescription) {
    this.root = root;
    this.guidelineCell = guidelineCell;
    this.layoutMyTicketItemAmount = layoutMyTicketItemAmount;
    this.layoutMyTicketItemPurchaseCancel = layoutMyTicketItemPurchaseCancel;
    this.myTicketItemFreeTicketType = myTicketItemFreeTicketType;
    this.textViewTicketCancel = textViewTicketCancel;
    this.textViewTicketCancelComplete = textViewTicketCancelComplete;
    this.textviewMyTicketItemAmount = textviewMyTicketItemAmount;
    this.textviewMyTicketItemChargeDesc = textviewMyTicketItemChargeDesc;
    this.textviewMyTicketItemDate = textviewMyTicketItemDate;
    this.textviewMyTicketItemDescription = textviewMyTicketItemDescription;
    this.textviewMyTicketItemTitle = textviewMyTicketItemTitle;
    this.ticketItemDescription = ticketItemDescription;
  }

  /**
   * Returns the view bind received, which the caller must add to a parent itself when inflate ran
   * with attachToParent false.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static MyTicketDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to the
    // parent without adding the view, and it returns the row's own root; attaching through the
    // inflater would return the parent instead, which bind cannot use.
    View root = inflater.inflate(R.layout.my_ticket_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTicketDetailListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.guildline_cell;
      // findChildViewById searches the root's descendants and the result is cast to the declared
      // type at this assignment, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      Guideline guidelineCell = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCell == null) {
        break missingId;
      }

      id = R.id.layout_my_ticket_item_amount;
      ConstraintLayout layoutMyTicketItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTicketItemAmount == null) {
        break missingId;
      }

      id = R.id.layout_my_ticket_item_purchase_cancel;
      RoundConstraintLayout layoutMyTicketItemPurchaseCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTicketItemPurchaseCancel == null) {
        break missingId;
      }

      id = R.id.my_ticket_item_free_ticket_type;
      TextView myTicketItemFreeTicketType = ViewBindings.findChildViewById(rootView, id);
      if (myTicketItemFreeTicketType == null) {
        break missingId;
      }

      id = R.id.text_view_ticket_cancel;
      TextView textViewTicketCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketCancel == null) {
        break missingId;
      }

      id = R.id.text_view_ticket_cancel_complete;
      TextView textViewTicketCancelComplete = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketCancelComplete == null) {
        break missingId;
      }

      id = R.id.textview_my_ticket_item_amount;
      TextView textviewMyTicketItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyTicketItemAmount == null) {
        break missingId;
      }

      id = R.id.textview_my_ticket_item_charge_desc;
      TextView textviewMyTicketItemChargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyTicketItemChargeDesc == null) {
        break missingId;
      }

      id = R.id.textview_my_ticket_item_date;
      TextView textviewMyTicketItemDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyTicketItemDate == null) {
        break missingId;
      }

      id = R.id.textview_my_ticket_item_description;
      TextView textviewMyTicketItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyTicketItemDescription == null) {
        break missingId;
      }

      id = R.id.textview_my_ticket_item_title;
      TextView textviewMyTicketItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyTicketItemTitle == null) {
        break missingId;
      }

      id = R.id.ticket_item_description;
      ConstraintLayout ticketItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemDescription == null) {
        break missingId;
      }

      // The unchecked cast means a top-level element other than ConstraintLayout fails here, after
      // every child was already found.
      return new MyTicketDetailListItemBinding((ConstraintLayout) rootView, guidelineCell,
          layoutMyTicketItemAmount, layoutMyTicketItemPurchaseCancel, myTicketItemFreeTicketType,
          textViewTicketCancel, textViewTicketCancelComplete, textviewMyTicketItemAmount,
          textviewMyTicketItemChargeDesc, textviewMyTicketItemDate, textviewMyTicketItemDescription,
          textviewMyTicketItemTitle, ticketItemDescription);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // full package:id/entry name, so a missing ticket_item_description view is reported with a
    // name ending in id/ticket_item_description.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches the caller of bind or inflate at
    // view-creation time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
