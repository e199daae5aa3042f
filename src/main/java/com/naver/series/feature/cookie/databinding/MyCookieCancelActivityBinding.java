/*
 * Inflates and binds a screen with a CoordinatorLayout root. It holds a toolbar and its title
 * TextView, a close TextView, a usage info TextView, a footer title, a button container with a
 * confirm TextView, and a nested normal cancel section wrapped in its own binding. inflate()
 * produces the view tree and calls bind(). bind() finds each child by id in a fixed order, binds
 * the nested section through MyCookieCancelNormalBinding.bind(), and constructs the holder only
 * after all lookups succeed. The first id not found ends the build with a NullPointerException
 * naming it.
 */
package com.naver.series.feature.cookie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.cookie.R;

public final class MyCookieCancelActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Container found by its own id. textviewMyCookieCancelConfirm is looked up from the root, not
   * from inside it.
   */
  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final TextView close;

  /**
   * Holds the nested binding, so its views are reached as fields of layoutCancelNormal rather than
   * of this class.
   */
  @NonNull
  public final MyCookieCancelNormalBinding layoutCancelNormal;

  @NonNull
  public final TextView textViewUsageInfo;

  @NonNull
  public final TextView textviewMyCookieCancelConfirm;

  @NonNull
  public final TextView textviewMyCookieCancelFooterTitle;

  @NonNull
  public final Toolbar toolbarMyTicket;

  /**
   * Title TextView looked up from the root by its own id, independently of toolbarMyTicket.
   */
  @NonNull
  public final TextView toolbarMyTicketTitle;

  private MyCookieCancelActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull TextView close,
      @NonNull MyCookieCancelNormalBinding layoutCancelNormal,
      @NonNull TextView textViewUsageInfo, @NonNull TextView textviewMyCookieCancelConfirm,
      @NonNull TextView textviewMyCookieCancelFooterTitle, @NonNull Toolbar toolbarMyTicket,
      @NonNull TextView toolbarMyTicketTitle) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.close = close;
    this.layoutCancelNormal = layoutCancelNormal;
    this.textViewUsageInfo = textViewUsageInfo;
    this.textviewMyCookieCancelConfirm = textviewMyCookieCancelConfirm;
    this.textviewMyCookieCancelFooterTitle = textviewMyCookieCancelFooterTitle;
    this.toolbarMyTicket = toolbarMyTicket;
    this.toolbarMyTicketTitle = toolbarMyTicketTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller must place getRoot() itself.
   */
  @NonNull
  public static MyCookieCancelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCookieCancelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply the root's LayoutParams, while the
    // attach decision is left to the next step.
    View root = inflater.inflate(R.layout.my_cookie_cancel_activity, parent, false);
    // parent must be non-null when attachToParent is true. The view is attached before bind()
    // runs, so a bind failure leaves it already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout. Lookups search its descendants, and the cast is applied
   * only in the return.
   */
  @NonNull
  public static MyCookieCancelActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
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

      id = R.id.layout_cancel_normal;
      // Only presence is checked here; the nested bind() below checks the section's inner views.
      View layoutCancelNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelNormal == null) {
        break missingId;
      }
      // Called before the remaining five lookups, so an exception from the nested bind comes ahead
      // of any later missing id.
      MyCookieCancelNormalBinding binding_layoutCancelNormal = MyCookieCancelNormalBinding.bind(layoutCancelNormal);

      // The id is text_view_usage_info while the field is textViewUsageInfo. Searches must use the
      // id as spelled.
      id = R.id.text_view_usage_info;
      TextView textViewUsageInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsageInfo == null) {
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

      return new MyCookieCancelActivityBinding((CoordinatorLayout) rootView, buttonContainer, close,
          binding_layoutCancelNormal, textViewUsageInfo, textviewMyCookieCancelConfirm,
          textviewMyCookieCancelFooterTitle, toolbarMyTicket, toolbarMyTicketTitle);
    }
    // Example: if toolbar_my_ticket exists but toolbar_my_ticket_title does not, the seven earlier
    // lookups pass and the message names toolbar_my_ticket_title, the last id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
