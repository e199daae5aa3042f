/*
 * Binds the views of the device_management_item layout, whose root is a ConstraintLayout, to typed
 * fields. inflate creates the tree and hands it to bind. bind checks each required child in turn
 * and either builds the binding or throws a NullPointerException naming the first absent id. One
 * field, contentLayout, is the root itself rather than a looked-up child.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class DeviceManagementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewDeviceRelease;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textviewDeviceCurrent;

  @NonNull
  public final TextView textviewDeviceDate;

  @NonNull
  public final TextView textviewDeviceDescription;

  @NonNull
  public final TextView textviewDeviceTitle;

  private DeviceManagementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewDeviceRelease, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView textviewDeviceCurrent, @NonNull TextView textviewDeviceDate,
      @NonNull TextView textviewDeviceDescription, @NonNull TextView textviewDeviceTitle) {
    this.rootView = rootView;
    this.composeViewDeviceRelease = composeViewDeviceRelease;
    this.contentLayout = contentLayout;
    this.textviewDeviceCurrent = textviewDeviceCurrent;
    this.textviewDeviceDate = textviewDeviceDate;
    this.textviewDeviceDescription = textviewDeviceDescription;
    this.textviewDeviceTitle = textviewDeviceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here, so callers always choose the parent; it must be non-null when
   * attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static DeviceManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_management_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceManagementItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.compose_view_device_release;
      ComposeView composeViewDeviceRelease = ViewBindings.findChildViewById(rootView, id);
      if (composeViewDeviceRelease == null) {
        break missingId;
      }

      // contentLayout is the root, so it is taken by cast rather than searched for;
      // findChildViewById looks only below the root and would not find it. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.textview_device_current;
      TextView textviewDeviceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (textviewDeviceCurrent == null) {
        break missingId;
      }

      id = R.id.textview_device_date;
      TextView textviewDeviceDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDeviceDate == null) {
        break missingId;
      }

      id = R.id.textview_device_description;
      TextView textviewDeviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDeviceDescription == null) {
        break missingId;
      }

      id = R.id.textview_device_title;
      TextView textviewDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDeviceTitle == null) {
        break missingId;
      }

      // contentLayout and rootView are the same object, so both fields refer to one
      // ConstraintLayout.
      return new DeviceManagementItemBinding((ConstraintLayout) rootView, composeViewDeviceRelease,
          contentLayout, textviewDeviceCurrent, textviewDeviceDate, textviewDeviceDescription,
          textviewDeviceTitle);
    }
    // Example: if compose_view_device_release and textview_device_current are found but
    // textview_device_date is absent, id still holds textview_device_date and that name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
