/*
 * Binds the login form layout: a constraint-layout root with an ID field and a password field,
 * each wrapped in a TextInputLayout and a RelativeLayout. It also holds the image views deleteId,
 * deletePassword and visiblePassword, and a divider. inflate creates the layout and passes its
 * root to bind, which requires all ten children in order and throws naming the first missing one.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.navercorp.nid.login.R;

public final class NidLoginFormViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteId;

  @NonNull
  public final AppCompatImageView deletePassword;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextInputLayout idInputLayout;

  @NonNull
  public final RelativeLayout idLayout;

  /**
   * Both text fields are AutoCompleteTextView, so code that reads them gets that type rather than
   * a plain EditText.
   */
  @NonNull
  public final AutoCompleteTextView idText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final AutoCompleteTextView passwordText;

  @NonNull
  public final AppCompatImageView visiblePassword;

  private NidLoginFormViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteId, @NonNull AppCompatImageView deletePassword,
      @NonNull View divider, @NonNull TextInputLayout idInputLayout,
      @NonNull RelativeLayout idLayout, @NonNull AutoCompleteTextView idText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull RelativeLayout passwordLayout,
      @NonNull AutoCompleteTextView passwordText, @NonNull AppCompatImageView visiblePassword) {
    this.rootView = rootView;
    this.deleteId = deleteId;
    this.deletePassword = deletePassword;
    this.divider = divider;
    this.idInputLayout = idInputLayout;
    this.idLayout = idLayout;
    this.idText = idText;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordLayout = passwordLayout;
    this.passwordText = passwordText;
    this.visiblePassword = visiblePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidLoginFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the form root handed to bind; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.nid_login_form_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidLoginFormViewBinding bind(@NonNull View rootView) {
    // Each required view must exist; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each of the ten lookups, so a break leaves it holding the ID that
      // was not found.
      id = R.id.deleteId;
      AppCompatImageView deleteId = ViewBindings.findChildViewById(rootView, id);
      if (deleteId == null) {
        break missingId;
      }

      id = R.id.deletePassword;
      AppCompatImageView deletePassword = ViewBindings.findChildViewById(rootView, id);
      if (deletePassword == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The input layouts are looked up as children of the root like every other view, not through
      // the RelativeLayouts.
      id = R.id.idInputLayout;
      TextInputLayout idInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (idInputLayout == null) {
        break missingId;
      }

      id = R.id.idLayout;
      RelativeLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.idText;
      AutoCompleteTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordText;
      AutoCompleteTextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.visiblePassword;
      AppCompatImageView visiblePassword = ViewBindings.findChildViewById(rootView, id);
      if (visiblePassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new NidLoginFormViewBinding((ConstraintLayout) rootView, deleteId, deletePassword,
          divider, idInputLayout, idLayout, idText, passwordInputLayout, passwordLayout,
          passwordText, visiblePassword);
    }
    // For example, if passwordText alone is missing, id is R.id.passwordText here and the message
    // ends with id/passwordText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
