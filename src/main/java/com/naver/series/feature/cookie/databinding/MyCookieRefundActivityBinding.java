/*
 * Binds the views of a screen rooted at a CoordinatorLayout: a toolbar and its title, a purchase
 * container, a payment method RecyclerView, refund info and cancel texts. Callers either inflate
 * the my_cookie_refund_activity layout through one of the inflate overloads, which then delegate
 * to bind, or call bind directly on a root that is already inflated. bind checks the twelve child
 * views by ID and builds the instance only when all of them are present, so each public field can
 * be used without null checks.
 */
package com.naver.series.feature.cookie.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.cookie.R;

public final class MyCookieRefundActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as CoordinatorLayout and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final LinearLayout containerPurchase;

  @NonNull
  public final LinearLayout layoutMyCookieCancelFooterCharge;

  @NonNull
  public final RecyclerView paymentMethodList;

  @NonNull
  public final TextView textViewCookieRefundInfo;

  @NonNull
  public final TextView textViewPurchaseDate;

  @NonNull
  public final TextView textviewMyCookieCancel;

  @NonNull
  public final TextView textviewMyCookieCancelConfirm;

  @NonNull
  public final TextView textviewMyCookieCancelFooterTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbarMyTicket;

  @NonNull
  public final TextView toolbarMyTicketTitle;

  /**
   * Private constructor; bind is the only caller and supplies views it has already checked for
   * null.
   */
  private MyCookieRefundActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull LinearLayout containerPurchase,
      @NonNull LinearLayout layoutMyCookieCancelFooterCharge,
      @NonNull RecyclerView paymentMethodList, @NonNull TextView textViewCookieRefundInfo,
      @NonNull TextView textViewPurchaseDate, @NonNull TextView textviewMyCookieCancel,
      @NonNull TextView textviewMyCookieCancelConfirm,
      @NonNull TextView textviewMyCookieCancelFooterTitle, @NonNull TextView title,
      @NonNull Toolbar toolbarMyTicket, @NonNull TextView toolbarMyTicketTitle) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.containerPurchase = containerPurchase;
    this.layoutMyCookieCancelFooterCharge = layoutMyCookieCancelFooterCharge;
    this.paymentMethodList = paymentMethodList;
    this.textViewCookieRefundInfo = textViewCookieRefundInfo;
    this.textViewPurchaseDate = textViewPurchaseDate;
    this.textviewMyCookieCancel = textviewMyCookieCancel;
    this.textviewMyCookieCancelConfirm = textviewMyCookieCancelConfirm;
    this.textviewMyCookieCancelFooterTitle = textviewMyCookieCancelFooterTitle;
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
  public static MyCookieRefundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and carries no layout params
    // derived from a parent; the caller must add it to a hierarchy itself, for example through
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCookieRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so that bind
    // receives the layout root itself rather than the parent that an attaching inflate would
    // return; a given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.my_cookie_refund_activity, parent, false);
    // Attaching is done by hand here; a true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCookieRefundActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing view breaks out with id naming it. For
    // example, a layout that lacks toolbar_my_ticket_title passes the first eleven checks and
    // fails only on the twelfth.
    missingId: {
      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.container_purchase;
      LinearLayout containerPurchase = ViewBindings.findChildViewById(rootView, id);
      if (containerPurchase == null) {
        break missingId;
      }

      id = R.id.layout_my_cookie_cancel_footer_charge;
      LinearLayout layoutMyCookieCancelFooterCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCookieCancelFooterCharge == null) {
        break missingId;
      }

      id = R.id.payment_method_list;
      RecyclerView paymentMethodList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodList == null) {
        break missingId;
      }

      id = R.id.text_view_cookie_refund_info;
      TextView textViewCookieRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCookieRefundInfo == null) {
        break missingId;
      }

      id = R.id.text_view_purchase_date;
      TextView textViewPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPurchaseDate == null) {
        break missingId;
      }

      id = R.id.textview_my_cookie_cancel;
      TextView textviewMyCookieCancel = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyCookieCancel == null) {
        break missingId;
      }

      id = R.id.textview_my_cookie_cancel_confirm;
      TextView textviewMyCookieCancelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyCookieCancelConfirm == null) {
        break missingId;
      }

      id = R.id.textview_my_cookie_cancel_footer_title;
      TextView textviewMyCookieCancelFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyCookieCancelFooterTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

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

      // Every lookup succeeded; the root is cast to CoordinatorLayout, which throws
      // ClassCastException for any other root type.
      return new MyCookieRefundActivityBinding((CoordinatorLayout) rootView, buttonContainer,
          containerPurchase, layoutMyCookieCancelFooterCharge, paymentMethodList,
          textViewCookieRefundInfo, textViewPurchaseDate, textviewMyCookieCancel,
          textviewMyCookieCancelConfirm, textviewMyCookieCancelFooterTitle, title, toolbarMyTicket,
          toolbarMyTicketTitle);
    }
    // The resource name, not the integer ID, goes into the NullPointerException message, so the
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
