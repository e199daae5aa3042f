/*
 * Binds a screen with a CoordinatorLayout root. It holds a toolbar, a close TextView, a Compose
 * host view, a usage info TextView, a footer title, and a nested cancel bundle section with its
 * own binding. inflate() creates the layout and passes it to bind(). bind() looks up each child by
 * id, hands the nested section to MyCookieCancelBundleBinding.bind(), and throws a
 * NullPointerException naming the first id not found. The returned holder exposes the nested
 * binding object rather than that section's root view.
 */
package com.naver.series.feature.cookie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.cookie.R;

public final class MyBundleCancelActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ComposeView composeViewCancel;

  /**
   * A binding object, not a View; the included section's own views are reached through it.
   */
  @NonNull
  public final MyCookieCancelBundleBinding layoutCancelBundle;

  @NonNull
  public final TextView textViewUsageInfo;

  @NonNull
  public final TextView textviewMyCookieCancelFooterTitle;

  @NonNull
  public final Toolbar toolbarMyTicket;

  private MyBundleCancelActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView close, @NonNull ComposeView composeViewCancel,
      @NonNull MyCookieCancelBundleBinding layoutCancelBundle,
      @NonNull TextView textViewUsageInfo, @NonNull TextView textviewMyCookieCancelFooterTitle,
      @NonNull Toolbar toolbarMyTicket) {
    this.rootView = rootView;
    this.close = close;
    this.composeViewCancel = composeViewCancel;
    this.layoutCancelBundle = layoutCancelBundle;
    this.textViewUsageInfo = textViewUsageInfo;
    this.textviewMyCookieCancelFooterTitle = textviewMyCookieCancelFooterTitle;
    this.toolbarMyTicket = toolbarMyTicket;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is left unattached.
   */
  @NonNull
  public static MyBundleCancelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBundleCancelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so attaching happens once, below, through addView. parent still shapes
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.my_bundle_cancel_activity, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout. The cast runs only after every lookup, including the
   * nested bind, has returned.
   */
  @NonNull
  public static MyBundleCancelActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.compose_view_cancel;
      ComposeView composeViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (composeViewCancel == null) {
        break missingId;
      }

      id = R.id.layout_cancel_bundle;
      // Found as a plain View and then handed to the nested binding, which checks that section's
      // own children.
      View layoutCancelBundle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelBundle == null) {
        break missingId;
      }
      // Runs before the later ids are checked, so anything this nested call throws comes ahead of
      // a missing text_view_usage_info or toolbar. An exception from it leaves the method directly
      // and never reaches the message built below.
      MyCookieCancelBundleBinding binding_layoutCancelBundle = MyCookieCancelBundleBinding.bind(layoutCancelBundle);

      // The id name text_view_usage_info differs from the field name textViewUsageInfo. Lookups
      // must use the id as spelled.
      id = R.id.text_view_usage_info;
      TextView textViewUsageInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsageInfo == null) {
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

      return new MyBundleCancelActivityBinding((CoordinatorLayout) rootView, close, composeViewCancel,
          binding_layoutCancelBundle, textViewUsageInfo, textviewMyCookieCancelFooterTitle,
          toolbarMyTicket);
    }
    // id holds the lookup that failed. For example, with close present but compose_view_cancel
    // absent, the message names compose_view_cancel and the nested section is never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
