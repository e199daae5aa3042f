/*
 * Gives typed access to the links row under the login form: bind finds the forgot-id,
 * forgot-password and sign-up texts under a LinearLayout root and keeps them as final fields, and
 * both inflate methods end in bind. A binding exists only when all three views were found.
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
 * Binds nid_view_found_and_join. Find id / find password / sign up links under the login form.
 */
public final class NidViewFoundAndJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgotId;

  @NonNull
  public final TextView forgotPw;

  @NonNull
  public final TextView signUp;

  private NidViewFoundAndJoinBinding(@NonNull LinearLayout rootView, @NonNull TextView forgotId, @NonNull TextView forgotPw, @NonNull TextView signUp) {
    this.rootView = rootView;
    this.forgotId = forgotId;
    this.forgotPw = forgotPw;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidViewFoundAndJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller adds the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidViewFoundAndJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout params that parent would give;
    // addView then attaches only when asked.
    View root = inflater.inflate(R.layout.nid_view_found_and_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidViewFoundAndJoinBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is forgot-id, forgot-pw, sign-up; when several are absent, the exception names
    // the first in that order.
    missingId: {
      id = R.id.nid_found_forgot_id;
      TextView forgotId = ViewBindings.findChildViewById(rootView, id);
      if (forgotId == null) {
        break missingId;
      }

      id = R.id.nid_found_forgot_pw;
      TextView forgotPw = ViewBindings.findChildViewById(rootView, id);
      if (forgotPw == null) {
        break missingId;
      }

      id = R.id.nid_found_sign_up;
      TextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      return new NidViewFoundAndJoinBinding((LinearLayout) rootView, forgotId, forgotPw, signUp);
    }
    // getResourceName gives the full name of the missing id, in the form
    // package:id/nid_found_sign_up, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
