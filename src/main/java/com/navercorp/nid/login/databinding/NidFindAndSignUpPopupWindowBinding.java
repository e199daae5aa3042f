/*
 * Inflates the find/sign-up popup layout and holds its three text entries in final fields. Each
 * inflate call finishes in bind, which resolves find id, find password and sign up in that order.
 * bind throws for the first of these that is missing.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.navercorp.nid.login.R;

/**
 * Binds nid_find_and_sign_up_popup_window. Menu popup of the login modal: find id, find password, sign up.
 */
public final class NidFindAndSignUpPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView findId;

  @NonNull
  public final TextView findPassword;

  @NonNull
  public final TextView signUp;

  /**
   * Reached only after bind has found all three views.
   */
  private NidFindAndSignUpPopupWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView findId, @NonNull TextView findPassword, @NonNull TextView signUp) {
    this.rootView = rootView;
    this.findId = findId;
    this.findPassword = findPassword;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidFindAndSignUpPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidFindAndSignUpPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root. When attachToParent is
    // true, the non-null parent then receives it through addView.
    View root = inflater.inflate(R.layout.nid_find_and_sign_up_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidFindAndSignUpPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a view was missing, and id then names that view.
    missingId: {
      id = R.id.nid_popup_find_id;
      TextView findId = ViewBindings.findChildViewById(rootView, id);
      if (findId == null) {
        break missingId;
      }

      id = R.id.nid_popup_find_password;
      TextView findPassword = ViewBindings.findChildViewById(rootView, id);
      if (findPassword == null) {
        break missingId;
      }

      id = R.id.nid_popup_sign_up;
      TextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new NidFindAndSignUpPopupWindowBinding((LinearLayout) rootView, findId, findPassword, signUp);
    }
    // With sign up missing, for example, the message ends in "id/nid_popup_sign_up".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
