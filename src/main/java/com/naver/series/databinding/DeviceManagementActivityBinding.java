/*
 * Binds the views of the device_management_activity layout to typed fields. Both inflate overloads
 * hand the new tree to bind, and bind can also take a tree that is already inflated. bind looks up
 * each required child by id and builds the binding only when all twelve are present. The first
 * absent id stops the search and raises a NullPointerException naming it, so a half-filled binding
 * is never returned. The root must be a CoordinatorLayout.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class DeviceManagementActivityBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar appInfoToolbar;

  @NonNull
  public final TextView appInfoTitle;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final TextView layoutMyTicketFooterChargeLine1;

  @NonNull
  public final TextView layoutMyTicketFooterChargeLine1Dot;

  @NonNull
  public final TextView layoutMyTicketFooterChargeLine2;

  @NonNull
  public final TextView layoutMyTicketFooterChargeLine2Dot;

  @NonNull
  public final TextView releasePostfix;

  @NonNull
  public final TextView releasePrefix;

  @NonNull
  public final TextView releaseValue;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private DeviceManagementActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar appInfoToolbar, @NonNull TextView appInfoTitle,
      @NonNull RecyclerView deviceList, @NonNull TextView guideTitle,
      @NonNull TextView layoutMyTicketFooterChargeLine1,
      @NonNull TextView layoutMyTicketFooterChargeLine1Dot,
      @NonNull TextView layoutMyTicketFooterChargeLine2,
      @NonNull TextView layoutMyTicketFooterChargeLine2Dot, @NonNull TextView releasePostfix,
      @NonNull TextView releasePrefix, @NonNull TextView releaseValue, @NonNull TextView userName) {
    this.rootView = rootView;
    this.appInfoToolbar = appInfoToolbar;
    this.appInfoTitle = appInfoTitle;
    this.deviceList = deviceList;
    this.guideTitle = guideTitle;
    this.layoutMyTicketFooterChargeLine1 = layoutMyTicketFooterChargeLine1;
    this.layoutMyTicketFooterChargeLine1Dot = layoutMyTicketFooterChargeLine1Dot;
    this.layoutMyTicketFooterChargeLine2 = layoutMyTicketFooterChargeLine2;
    this.layoutMyTicketFooterChargeLine2Dot = layoutMyTicketFooterChargeLine2Dot;
    this.releasePostfix = releasePostfix;
    this.releasePrefix = releasePrefix;
    this.releaseValue = releaseValue;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attach. Without a parent, the layout params declared on the
   * root in XML are not resolved against any container, so the caller must add the root to a
   * parent itself.
   */
  @NonNull
  public static DeviceManagementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to LayoutInflater only to build the root's layout params; attaching is always
   * done separately with addView. When attachToParent is true, parent must be non-null or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static DeviceManagementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_management_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first absent view ends the search, so which id gets
   * reported depends on that order.
   */
  @NonNull
  public static DeviceManagementActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Every break leaves this block with id still holding the lookup that failed. The success path
    // returns inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.device_list;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view has the id.
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.layout_my_ticket_footer_charge_line1;
      TextView layoutMyTicketFooterChargeLine1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTicketFooterChargeLine1 == null) {
        break missingId;
      }

      id = R.id.layout_my_ticket_footer_charge_line1_dot;
      TextView layoutMyTicketFooterChargeLine1Dot = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTicketFooterChargeLine1Dot == null) {
        break missingId;
      }

      id = R.id.layout_my_ticket_footer_charge_line2;
      TextView layoutMyTicketFooterChargeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTicketFooterChargeLine2 == null) {
        break missingId;
      }

      id = R.id.layout_my_ticket_footer_charge_line2_dot;
      TextView layoutMyTicketFooterChargeLine2Dot = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTicketFooterChargeLine2Dot == null) {
        break missingId;
      }

      // Field names do not always echo the ids: userName comes from text_view_user_name,
      // guideTitle from textview_device_mnt_guide_title and appInfoToolbar from toolbar_appinfo.
      id = R.id.text_view_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.textview_device_mnt_guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.textview_device_mnt_release_postfix;
      TextView releasePostfix = ViewBindings.findChildViewById(rootView, id);
      if (releasePostfix == null) {
        break missingId;
      }

      id = R.id.textview_device_mnt_release_prefix;
      TextView releasePrefix = ViewBindings.findChildViewById(rootView, id);
      if (releasePrefix == null) {
        break missingId;
      }

      id = R.id.textview_device_mnt_release_value;
      TextView releaseValue = ViewBindings.findChildViewById(rootView, id);
      if (releaseValue == null) {
        break missingId;
      }

      id = R.id.toolbar_appinfo;
      Toolbar appInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appInfoToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_appinfo_title;
      TextView appInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (appInfoTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CoordinatorLayout, even when
      // every child was found.
      return new DeviceManagementActivityBinding((CoordinatorLayout) rootView, appInfoToolbar,
          appInfoTitle, deviceList, guideTitle, layoutMyTicketFooterChargeLine1,
          layoutMyTicketFooterChargeLine1Dot, layoutMyTicketFooterChargeLine2,
          layoutMyTicketFooterChargeLine2Dot, releasePostfix, releasePrefix, releaseValue, userName);
    }
    // Example: if device_list and both charge_line1 views exist but
    // layout_my_ticket_footer_charge_line2 is absent, id holds that id here. The message then
    // names it in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
