/*
 * Inflates the add-id layout and resolves its six required views, including the custom login form
 * and passkey button, into final fields. Every inflate path ends in bind, which checks the ids in
 * field order and throws for the first absent one. Code using a binding can therefore dereference
 * each field without null checks.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.navercorp.nid.login.R;
import com.navercorp.nid.login.passkey.ui.widget.PasskeyButton;
import com.navercorp.nid.login.ui.widget.NidLoginFormView;

/**
 * Binds nid_activity_simple_id_add. Screen adding an id to the simple login list: login form, error text, sign-in and passkey buttons.
 */
public final class NidActivitySimpleIdAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final NidLoginFormView loginFormView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final PasskeyButton passkeyButton;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private NidActivitySimpleIdAddBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull ImageView logo, @NonNull NidLoginFormView loginFormView, @NonNull TextView errorText, @NonNull Button signInButton, @NonNull PasskeyButton passkeyButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.logo = logo;
    this.loginFormView = loginFormView;
    this.errorText = errorText;
    this.signInButton = signInButton;
    this.passkeyButton = passkeyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidActivitySimpleIdAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidActivitySimpleIdAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes the call return the layout's own root for bind. A true
    // attachToParent, which needs a non-null parent, then adds that root explicitly.
    View root = inflater.inflate(R.layout.nid_activity_simple_id_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidActivitySimpleIdAddBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the constructor and reaches the error with id set to
    // that lookup.
    missingId: {
      id = R.id.nid_simple_add_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nid_simple_add_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nid_simple_add_form;
      // The found view must be a NidLoginFormView; a view of another class under this id throws
      // ClassCastException on assignment.
      NidLoginFormView loginFormView = ViewBindings.findChildViewById(rootView, id);
      if (loginFormView == null) {
        break missingId;
      }

      id = R.id.nid_simple_add_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.nid_simple_add_sign_in;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.nid_simple_add_passkey;
      // Likewise, this view must be a PasskeyButton.
      PasskeyButton passkeyButton = ViewBindings.findChildViewById(rootView, id);
      if (passkeyButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to hold.
      return new NidActivitySimpleIdAddBinding((LinearLayout) rootView, backButton, logo, loginFormView, errorText, signInButton, passkeyButton);
    }
    // If the error text is missing, for example, the message names nid_simple_add_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
