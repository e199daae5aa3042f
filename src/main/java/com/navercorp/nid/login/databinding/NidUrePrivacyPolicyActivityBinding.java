/*
 * Inflates the privacy policy layout and binds six required views to final fields. Both inflate
 * overloads reach bind, which looks the views up in the order f0, e0, g0, b0, c0, d0. bind throws
 * with the name of the first missing id, so every returned binding has all its fields set.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.navercorp.nid.login.R;

/**
 * Binds nid_ure_privacy_policy_activity. Privacy policy screen: logo (f0), exit button (e0) and the policy texts (g0, b0, c0, d0).
 */
public final class NidUrePrivacyPolicyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView f0;

  @NonNull
  public final ImageButton e0;

  @NonNull
  public final TextView g0;

  @NonNull
  public final TextView b0;

  @NonNull
  public final TextView c0;

  @NonNull
  public final TextView d0;

  /**
   * Private, so only bind creates a binding, after all six views were found.
   */
  private NidUrePrivacyPolicyActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView f0, @NonNull ImageButton e0, @NonNull TextView g0, @NonNull TextView b0, @NonNull TextView c0, @NonNull TextView d0) {
    this.rootView = rootView;
    this.f0 = f0;
    this.e0 = e0;
    this.g0 = g0;
    this.b0 = b0;
    this.c0 = c0;
    this.d0 = d0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidUrePrivacyPolicyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidUrePrivacyPolicyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that root is this layout's top view; with attach true the inflater would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.nid_ure_privacy_policy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidUrePrivacyPolicyActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the id it was seeking, which the error path
    // reports.
    missingId: {
      id = R.id.nid_ure_policy_logo;
      ImageView f0 = ViewBindings.findChildViewById(rootView, id);
      if (f0 == null) {
        break missingId;
      }

      id = R.id.nid_ure_policy_exit;
      // Must be an ImageButton; another view class under this id throws ClassCastException on
      // assignment.
      ImageButton e0 = ViewBindings.findChildViewById(rootView, id);
      if (e0 == null) {
        break missingId;
      }

      id = R.id.nid_ure_policy_title;
      TextView g0 = ViewBindings.findChildViewById(rootView, id);
      if (g0 == null) {
        break missingId;
      }

      id = R.id.nid_ure_policy_text1;
      TextView b0 = ViewBindings.findChildViewById(rootView, id);
      if (b0 == null) {
        break missingId;
      }

      id = R.id.nid_ure_policy_text2;
      TextView c0 = ViewBindings.findChildViewById(rootView, id);
      if (c0 == null) {
        break missingId;
      }

      id = R.id.nid_ure_policy_text3;
      TextView d0 = ViewBindings.findChildViewById(rootView, id);
      if (d0 == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new NidUrePrivacyPolicyActivityBinding((LinearLayout) rootView, f0, e0, g0, b0, c0, d0);
    }
    // For example, without nid_ure_policy_text2 the message ends in "id/nid_ure_policy_text2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
