/*
 * Binds the nid_simple_alert_popup layout, whose root is a FrameLayout holding the message and
 * positive text views. The one-argument inflate supplies no parent and no attaching, while the
 * three-argument form may attach. Both lead to bind, which needs both children and throws a
 * NullPointerException naming the first missing ID.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidSimpleAlertPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView positive;

  private NidSimpleAlertPopupBinding(@NonNull FrameLayout rootView, @NonNull TextView message,
      @NonNull TextView positive) {
    this.rootView = rootView;
    this.message = message;
    this.positive = positive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSimpleAlertPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the popup root is built detached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidSimpleAlertPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_simple_alert_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleAlertPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      // Typed as TextView, so any TextView subclass carrying this ID in the layout is accepted.
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this differs from the ConstraintLayout roots the other
      // bindings in this package expect.
      return new NidSimpleAlertPopupBinding((FrameLayout) rootView, message, positive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
