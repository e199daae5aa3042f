/*
 * View binding for fragment_onboarding. inflate() builds the layout, and bind() looks up the
 * toolbar, login text, nav icon and web view container by ID. bind() fails fast with a
 * NullPointerException naming the first ID it cannot find, so a layout edit that drops or renames
 * any of the four views breaks here.
 */
package com.naver.series.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.entrance.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout toolbar;

  public final TextView toolbarLogin;

  public final ImageView toolbarNav;

  public final FrameLayout webviewFragmentContainer;

  private FragmentOnboardingBinding(ConstraintLayout rootView,
      ConstraintLayout toolbar, TextView toolbarLogin,
      ImageView toolbarNav, FrameLayout webviewFragmentContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarLogin = toolbarLogin;
    this.toolbarNav = toolbarNav;
    this.webviewFragmentContainer = webviewFragmentContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the parent still supplies layout params, then attaches by hand.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's ID; for example, a missing
    // toolbar_login leaves id at R.id.toolbar_login.
    missingId: {
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_login;
      TextView toolbarLogin = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogin == null) {
        break missingId;
      }

      id = R.id.toolbar_nav;
      ImageView toolbarNav = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNav == null) {
        break missingId;
      }

      id = R.id.webview_fragment_container;
      FrameLayout webviewFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewFragmentContainer == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, toolbar, toolbarLogin,
          toolbarNav, webviewFragmentContainer);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
