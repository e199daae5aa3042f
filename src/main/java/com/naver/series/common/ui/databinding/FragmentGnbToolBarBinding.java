/*
 * Turns a toolbar layout into typed fields: three image buttons, a title text, a tooltip text, a
 * dot image, a ViewStub, the Toolbar and two nested ConstraintLayouts. Only bind is offered, so
 * the caller supplies an already inflated view whose root is a ConstraintLayout. bind looks up ten
 * ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.naver.series.common.ui.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class FragmentGnbToolBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton btnCookieOven;

  public final ImageButton btnMy;

  public final ImageButton btnNotification;

  /**
   * Found by id under the root, so it is a separate nested ConstraintLayout, not the view returned
   * by getRoot.
   */
  public final ConstraintLayout constraintLayout;

  public final ConstraintLayout cookieOvenGroup;

  public final TextView cookieOvenTooltip;

  public final ImageView newDotNotification;

  /**
   * A ViewStub replaces itself in its parent when inflated, and this field keeps pointing at the
   * stub. bind therefore has to run while the stub is still in the tree, or this lookup fails
   * unless some other view carries the same id.
   */
  public final ViewStub stubServiceType;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  private FragmentGnbToolBarBinding(ConstraintLayout rootView,
      ImageButton btnCookieOven, ImageButton btnMy,
      ImageButton btnNotification, ConstraintLayout constraintLayout,
      ConstraintLayout cookieOvenGroup, TextView cookieOvenTooltip,
      ImageView newDotNotification, ViewStub stubServiceType,
      Toolbar toolbar, TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnCookieOven = btnCookieOven;
    this.btnMy = btnMy;
    this.btnNotification = btnNotification;
    this.constraintLayout = constraintLayout;
    this.cookieOvenGroup = cookieOvenGroup;
    this.cookieOvenTooltip = cookieOvenTooltip;
    this.newDotNotification = newDotNotification;
    this.stubServiceType = stubServiceType;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentGnbToolBarBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cookie_oven;
      ImageButton btnCookieOven = ViewBindings.findChildViewById(rootView, id);
      if (btnCookieOven == null) {
        break missingId;
      }

      id = R.id.btn_my;
      ImageButton btnMy = ViewBindings.findChildViewById(rootView, id);
      if (btnMy == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      ImageButton btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cookie_oven_group;
      ConstraintLayout cookieOvenGroup = ViewBindings.findChildViewById(rootView, id);
      if (cookieOvenGroup == null) {
        break missingId;
      }

      id = R.id.cookie_oven_tooltip;
      TextView cookieOvenTooltip = ViewBindings.findChildViewById(rootView, id);
      if (cookieOvenTooltip == null) {
        break missingId;
      }

      id = R.id.new_dot_notification;
      ImageView newDotNotification = ViewBindings.findChildViewById(rootView, id);
      if (newDotNotification == null) {
        break missingId;
      }

      id = R.id.stub_service_type;
      ViewStub stubServiceType = ViewBindings.findChildViewById(rootView, id);
      if (stubServiceType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the AndroidX appcompat Toolbar, so the layout must declare that class or a
      // subclass for this id. A platform android.widget.Toolbar would fail the assignment with
      // ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentGnbToolBarBinding((ConstraintLayout) rootView, btnCookieOven, btnMy,
          btnNotification, constraintLayout, cookieOvenGroup, cookieOvenTooltip, newDotNotification,
          stubServiceType, toolbar, toolbarTitle);
    }
    // The name is "package:type/entry". A missing toolbar_title, for example, ends the message
    // with ":id/toolbar_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
