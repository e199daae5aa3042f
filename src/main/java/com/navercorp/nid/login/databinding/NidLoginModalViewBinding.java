/*
 * Binds the login modal layout. Its constraint-layout root holds a handle, header, content view,
 * login form and its container, a rounded login button, a passkey button, social login containers,
 * a button container, a find-ID guide message, a toast container and a view stub for a custom
 * toast. inflate creates the layout and passes its root to bind, which requires all thirteen
 * children in a fixed order and throws on the first missing one. Unlike the fragment login
 * binding, every field here is non-null, including loginFormContainer.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.passkey.ui.widget.PasskeyButton;
import com.navercorp.nid.login.ui.widget.NidFindIdGuideMessageView;
import com.navercorp.nid.login.ui.widget.NidLoginFormView;
import com.navercorp.nid.login.ui.widget.NidModalHandleView;
import com.navercorp.nid.login.ui.widget.NidModalHeaderView;
import com.navercorp.nid.login.ui.widget.NidRoundedButtonView;

public final class NidLoginModalViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Holds the stub itself. A ViewStub replaces itself in its parent when inflated, so after that
   * this reference is detached and calling inflate on it again throws IllegalStateException.
   */
  @NonNull
  public final ViewStub customToast;

  @NonNull
  public final NidFindIdGuideMessageView findIdGuideMessage;

  @NonNull
  public final NidModalHandleView handle;

  @NonNull
  public final NidModalHeaderView header;

  /**
   * A NidRoundedButtonView rather than the Button used by the fragment login binding, so code
   * shared between the two cannot treat loginButton as one type.
   */
  @NonNull
  public final NidRoundedButtonView loginButton;

  @NonNull
  public final NidLoginFormView loginForm;

  @NonNull
  public final LinearLayout loginFormContainer;

  @NonNull
  public final PasskeyButton passkeyButton;

  @NonNull
  public final FrameLayout socialLoginContainer;

  /**
   * socialLoginContainer and socialLoginContainerLayout are separate required views with separate
   * IDs.
   */
  @NonNull
  public final LinearLayoutCompat socialLoginContainerLayout;

  @NonNull
  public final LinearLayoutCompat toastContainer;

  private NidLoginModalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonContainer, @NonNull ConstraintLayout contentView,
      @NonNull ViewStub customToast, @NonNull NidFindIdGuideMessageView findIdGuideMessage,
      @NonNull NidModalHandleView handle, @NonNull NidModalHeaderView header,
      @NonNull NidRoundedButtonView loginButton, @NonNull NidLoginFormView loginForm,
      @NonNull LinearLayout loginFormContainer, @NonNull PasskeyButton passkeyButton,
      @NonNull FrameLayout socialLoginContainer,
      @NonNull LinearLayoutCompat socialLoginContainerLayout,
      @NonNull LinearLayoutCompat toastContainer) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.contentView = contentView;
    this.customToast = customToast;
    this.findIdGuideMessage = findIdGuideMessage;
    this.handle = handle;
    this.header = header;
    this.loginButton = loginButton;
    this.loginForm = loginForm;
    this.loginFormContainer = loginFormContainer;
    this.passkeyButton = passkeyButton;
    this.socialLoginContainer = socialLoginContainer;
    this.socialLoginContainerLayout = socialLoginContainerLayout;
    this.toastContainer = toastContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidLoginModalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the modal root, which bind needs; attaching
    // happens below.
    View root = inflater.inflate(R.layout.nid_login_modal_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidLoginModalViewBinding bind(@NonNull View rootView) {
    // Each required view must exist; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so the error names the first of the thirteen views in
      // this order that is absent.
      id = R.id.buttonContainer;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.customToast;
      // A stub that was already inflated is no longer in the tree, so binding such a root breaks
      // here and reports customToast.
      ViewStub customToast = ViewBindings.findChildViewById(rootView, id);
      if (customToast == null) {
        break missingId;
      }

      id = R.id.findIdGuideMessage;
      NidFindIdGuideMessageView findIdGuideMessage = ViewBindings.findChildViewById(rootView, id);
      if (findIdGuideMessage == null) {
        break missingId;
      }

      id = R.id.handle;
      NidModalHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header;
      NidModalHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loginButton;
      NidRoundedButtonView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginForm;
      NidLoginFormView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.loginFormContainer;
      LinearLayout loginFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFormContainer == null) {
        break missingId;
      }

      id = R.id.passkeyButton;
      PasskeyButton passkeyButton = ViewBindings.findChildViewById(rootView, id);
      if (passkeyButton == null) {
        break missingId;
      }

      id = R.id.socialLoginContainer;
      FrameLayout socialLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginContainer == null) {
        break missingId;
      }

      id = R.id.socialLoginContainerLayout;
      LinearLayoutCompat socialLoginContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginContainerLayout == null) {
        break missingId;
      }

      id = R.id.toastContainer;
      LinearLayoutCompat toastContainer = ViewBindings.findChildViewById(rootView, id);
      if (toastContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new NidLoginModalViewBinding((ConstraintLayout) rootView, buttonContainer,
          contentView, customToast, findIdGuideMessage, handle, header, loginButton, loginForm,
          loginFormContainer, passkeyButton, socialLoginContainer, socialLoginContainerLayout,
          toastContainer);
    }
    // Converts the ID of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
