/*
 * Binds the login fragment layout, whose scrolling root holds a back button, logo, ID/password
 * form, login and passkey buttons, social login area, error text, footer and a found-and-join
 * view. inflate creates the layout and passes its root to bind, which resolves each child by ID in
 * a fixed order. Nine children are required and cause an exception when absent.
 * loginFormContainer, recyclerView and viewSimpleLogin are looked up without a check and may be
 * null, so callers must test them before use.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.passkey.ui.widget.PasskeyButton;
import com.navercorp.nid.login.ui.widget.NidLoginFormView;
import com.navercorp.nid.login.widget.NidFooterView;
import com.navercorp.nid.login.widget.NidFoundAndJoinView;

public final class NidFragmentLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final NidLoginFormView loginForm;

  /**
   * Null when the bound layout has no view with this ID; bind does not check it.
   */
  @Nullable
  public final LinearLayout loginFormContainer;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final PasskeyButton passkeyButton;

  /**
   * Null when the bound layout has no view with this ID; bind does not check it.
   */
  @Nullable
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout socialLoginContainer;

  @NonNull
  public final TextView textErrorMessage;

  @NonNull
  public final NidFooterView viewFooter;

  @NonNull
  public final NidFoundAndJoinView viewFoundAndJoin;

  /**
   * Null when the bound layout has no view with this ID; bind does not check it.
   */
  @Nullable
  public final LinearLayout viewSimpleLogin;

  private NidFragmentLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView backButton, @NonNull Button loginButton,
      @NonNull NidLoginFormView loginForm, @Nullable LinearLayout loginFormContainer,
      @NonNull AppCompatImageView logo, @NonNull PasskeyButton passkeyButton,
      @Nullable RecyclerView recyclerView, @NonNull FrameLayout socialLoginContainer,
      @NonNull TextView textErrorMessage, @NonNull NidFooterView viewFooter,
      @NonNull NidFoundAndJoinView viewFoundAndJoin, @Nullable LinearLayout viewSimpleLogin) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.loginButton = loginButton;
    this.loginForm = loginForm;
    this.loginFormContainer = loginFormContainer;
    this.logo = logo;
    this.passkeyButton = passkeyButton;
    this.recyclerView = recyclerView;
    this.socialLoginContainer = socialLoginContainer;
    this.textErrorMessage = textErrorMessage;
    this.viewFooter = viewFooter;
    this.viewFoundAndJoin = viewFoundAndJoin;
    this.viewSimpleLogin = viewSimpleLogin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NidFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; attaching is done
    // below, and only when asked.
    View root = inflater.inflate(R.layout.nid_fragment_login, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidFragmentLoginBinding bind(@NonNull View rootView) {
    // Each required view must exist; a missing one breaks out to the error below.
    // Optional views may be absent and are passed on as null.
    int id;
    missingId: {
      // Required lookups run in this order, so when several views are missing only the first one
      // in this sequence is reported.
      id = R.id.button_back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginForm;
      NidLoginFormView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      // Optional lookups do not assign id, so a later break still names the required view that
      // failed. For example, if both this container and logo are absent, id was set to R.id.logo
      // and the message names logo.
      LinearLayout loginFormContainer = ViewBindings.findChildViewById(rootView,
          R.id.loginFormContainer);

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.passkeyButton;
      PasskeyButton passkeyButton = ViewBindings.findChildViewById(rootView, id);
      if (passkeyButton == null) {
        break missingId;
      }

      // Optional like loginFormContainer; a null result is passed straight to the constructor.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);

      id = R.id.social_login_container;
      FrameLayout socialLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginContainer == null) {
        break missingId;
      }

      id = R.id.text_error_message;
      TextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textErrorMessage == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      NidFooterView viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      id = R.id.view_found_and_join;
      NidFoundAndJoinView viewFoundAndJoin = ViewBindings.findChildViewById(rootView, id);
      if (viewFoundAndJoin == null) {
        break missingId;
      }

      // Last optional lookup; it leaves id holding R.id.view_found_and_join, which is harmless
      // because no break can follow it.
      LinearLayout viewSimpleLogin = ViewBindings.findChildViewById(rootView,
          R.id.view_simple_login);

      // The cast throws ClassCastException unless the root is a NestedScrollView.
      return new NidFragmentLoginBinding((NestedScrollView) rootView, backButton, loginButton,
          loginForm, loginFormContainer, logo, passkeyButton, recyclerView, socialLoginContainer,
          textErrorMessage, viewFooter, viewFoundAndJoin, viewSimpleLogin);
    }
    // Turns the numeric ID of the first missing required view into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
