/*
 * Binds the my_ticket_activity layout to typed fields so callers reach its views without their own
 * id lookups. inflate builds the view tree from the layout and passes its root to bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind looks up seven views by id in a
 * fixed order. It either returns an instance holding all of them or throws, so every field of a
 * returned instance is non-null.
 */
package com.naver.series.feature.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.ticket.R;

public final class MyTicketActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox checkboxMyTicketHeader;

  @NonNull
  public final ImageView imageviewMyTicketEmpty;

  @NonNull
  public final ConstraintLayout layoutMyTicketEmpty;

  @NonNull
  public final ConstraintLayout layoutMyTicketHeader;

  @NonNull
  public final RecyclerView recyclerviewMyTicket;

  @NonNull
  public final TextView textviewMyTicketEmpty;

  @NonNull
  public final Toolbar toolbarMyTicket;

  /**
   * Private, so instances come only from bind and only after every view has been found.
   */
  private MyTicketActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox checkboxMyTicketHeader, @NonNull ImageView imageviewMyTicketEmpty,
      @NonNull ConstraintLayout layoutMyTicketEmpty, @NonNull ConstraintLayout layoutMyTicketHeader,
      @NonNull RecyclerView recyclerviewMyTicket, @NonNull TextView textviewMyTicketEmpty,
      @NonNull Toolbar toolbarMyTicket) {
    this.rootView = rootView;
    this.checkboxMyTicketHeader = checkboxMyTicketHeader;
    this.imageviewMyTicketEmpty = imageviewMyTicketEmpty;
    this.layoutMyTicketEmpty = layoutMyTicketEmpty;
    this.layoutMyTicketHeader = layoutMyTicketHeader;
    this.recyclerviewMyTicket = recyclerviewMyTicket;
    this.textviewMyTicketEmpty = textviewMyTicketEmpty;
    this.toolbarMyTicket = toolbarMyTicket;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTicketActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root gets no layout params from a container and the
    // returned tree is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTicketActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so that inflate returns the layout's own root rather
    // than parent. parent is still used to resolve the root's layout params, and attaching happens
    // below instead.
    View root = inflater.inflate(R.layout.my_ticket_activity, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView would throw
    // NullPointerException on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTicketActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order below, so when several views are absent the error names the first
    // one checked. For example, with both the checkbox and the toolbar absent it reports
    // checkbox_my_ticket_header.
    missingId: {
      id = R.id.checkbox_my_ticket_header;
      CheckBox checkboxMyTicketHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMyTicketHeader == null) {
        break missingId;
      }

      id = R.id.imageview_my_ticket_empty;
      ImageView imageviewMyTicketEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMyTicketEmpty == null) {
        break missingId;
      }

      id = R.id.layout_my_ticket_empty;
      ConstraintLayout layoutMyTicketEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTicketEmpty == null) {
        break missingId;
      }

      id = R.id.layout_my_ticket_header;
      ConstraintLayout layoutMyTicketHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTicketHeader == null) {
        break missingId;
      }

      id = R.id.recyclerview_my_ticket;
      RecyclerView recyclerviewMyTicket = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMyTicket == null) {
        break missingId;
      }

      id = R.id.textview_my_ticket_empty;
      TextView textviewMyTicketEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyTicketEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar_my_ticket;
      Toolbar toolbarMyTicket = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyTicket == null) {
        break missingId;
      }

      // The cast needs the root handed to bind to be a CoordinatorLayout. Any other root type
      // fails here with ClassCastException, after all lookups have passed.
      return new MyTicketActivityBinding((CoordinatorLayout) rootView, checkboxMyTicketHeader,
          imageviewMyTicketEmpty, layoutMyTicketEmpty, layoutMyTicketHeader, recyclerviewMyTicket,
          textviewMyTicketEmpty, toolbarMyTicket);
    }
    // Reached only through a break, so id is the id whose lookup returned null. getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
