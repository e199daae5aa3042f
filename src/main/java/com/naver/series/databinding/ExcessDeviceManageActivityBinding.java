/*
 * Gives typed access to the device management screen's views, a ComposeView, three TextViews and a
 * RecyclerView, under a CoordinatorLayout root. Both inflate overloads create the tree unattached
 * and end in bind. bind checks the five ids one after another and builds the instance only when
 * all of them are present. Otherwise it throws a NullPointerException that names the first missing
 * id. The one-argument inflate passes no parent, so it returns a free-standing tree that the
 * caller places itself.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class ExcessDeviceManageActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to CoordinatorLayout, so that view must
   * be the layout's root.
   */
  private final CoordinatorLayout rootView;

  public final ComposeView composeViewLogout;

  public final TextView registerDeviceDescription;

  public final TextView registerDeviceExcess;

  public final TextView registerDeviceExcessDescription;

  public final RecyclerView registerDeviceList;

  private ExcessDeviceManageActivityBinding(CoordinatorLayout rootView,
      ComposeView composeViewLogout, TextView registerDeviceDescription,
      TextView registerDeviceExcess, TextView registerDeviceExcessDescription,
      RecyclerView registerDeviceList) {
    this.rootView = rootView;
    this.composeViewLogout = composeViewLogout;
    this.registerDeviceDescription = registerDeviceDescription;
    this.registerDeviceExcess = registerDeviceExcess;
    this.registerDeviceExcessDescription = registerDeviceExcessDescription;
    this.registerDeviceList = registerDeviceList;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the inflater has no parent to
   * resolve the root's layout params against, and the view comes back unattached.
   */
  public static ExcessDeviceManageActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so attaching happens only here through addView; passing true
   * with a null parent makes that addView call throw.
   */
  public static ExcessDeviceManageActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.excess_device_manage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup is required and runs in a fixed order. If only register_device_list is absent,
   * the first four lookups succeed, the fifth fails, and the error names register_device_list.
   */
  public static ExcessDeviceManageActivityBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.compose_view_logout;
      ComposeView composeViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (composeViewLogout == null) {
        break missingId;
      }

      id = R.id.register_device_description;
      TextView registerDeviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (registerDeviceDescription == null) {
        break missingId;
      }

      id = R.id.register_device_excess;
      TextView registerDeviceExcess = ViewBindings.findChildViewById(rootView, id);
      if (registerDeviceExcess == null) {
        break missingId;
      }

      id = R.id.register_device_excess_description;
      TextView registerDeviceExcessDescription = ViewBindings.findChildViewById(rootView, id);
      if (registerDeviceExcessDescription == null) {
        break missingId;
      }

      id = R.id.register_device_list;
      RecyclerView registerDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (registerDeviceList == null) {
        break missingId;
      }

      return new ExcessDeviceManageActivityBinding((CoordinatorLayout) rootView, composeViewLogout,
          registerDeviceDescription, registerDeviceExcess, registerDeviceExcessDescription,
          registerDeviceList);
    }
    // id still holds the id that was assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
