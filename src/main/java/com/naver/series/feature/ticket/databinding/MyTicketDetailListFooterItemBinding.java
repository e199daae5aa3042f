/*
 * Binds the my_ticket_detail_list_footer_item layout, a ConstraintLayout root with one nested
 * ConstraintLayout and two TextViews, to typed fields. inflate takes an explicit parent and hands
 * the new root to bind. bind checks the three ids in order and returns an instance only when all
 * are present, throwing NullPointerException otherwise.
 */
package com.naver.series.feature.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.ticket.R;

public final class MyTicketDetailListFooterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutMyTicketFooterCharge;

  @NonNull
  public final TextView sectionMyTicketChargeGuide;

  @NonNull
  public final TextView textviewMyTicketFooterTitle;

  private MyTicketDetailListFooterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMyTicketFooterCharge,
      @NonNull TextView sectionMyTicketChargeGuide, @NonNull TextView textviewMyTicketFooterTitle) {
    this.rootView = rootView;
    this.layoutMyTicketFooterCharge = layoutMyTicketFooterCharge;
    this.sectionMyTicketChargeGuide = sectionMyTicketChargeGuide;
    this.textviewMyTicketFooterTitle = textviewMyTicketFooterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTicketDetailListFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards leaves the root without a parent when
    // attachToParent is false. A container that adds its children itself can then take the root
    // later, without addView failing with IllegalStateException because the view already has a
    // parent.
    View root = inflater.inflate(R.layout.my_ticket_detail_list_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTicketDetailListFooterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The checks run in the order footer charge layout, charge guide text, footer title text. If
    // the last two were both absent, the message would name section_my_ticket_charge_guide.
    missingId: {
      id = R.id.layout_my_ticket_footer_charge;
      ConstraintLayout layoutMyTicketFooterCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTicketFooterCharge == null) {
        break missingId;
      }

      id = R.id.section_my_ticket_charge_guide;
      TextView sectionMyTicketChargeGuide = ViewBindings.findChildViewById(rootView, id);
      if (sectionMyTicketChargeGuide == null) {
        break missingId;
      }

      id = R.id.textview_my_ticket_footer_title;
      TextView textviewMyTicketFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyTicketFooterTitle == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs last, once all three lookups have passed.
      return new MyTicketDetailListFooterItemBinding((ConstraintLayout) rootView,
          layoutMyTicketFooterCharge, sectionMyTicketChargeGuide, textviewMyTicketFooterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
