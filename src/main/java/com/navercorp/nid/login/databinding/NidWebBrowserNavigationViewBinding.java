/*
 * Wraps the browser navigation bar layout: bind looks up the back, refresh, option and exit image
 * buttons by id beneath a LinearLayout root and returns them as final fields, and each inflate
 * overload creates the layout and then calls bind. The four buttons are looked up in that fixed
 * order and each one must be present.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.navercorp.nid.login.R;

/**
 * Binds nid_web_browser_navigation_view. Navigation bar of the SDK web browser.
 */
public final class NidWebBrowserNavigationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final ImageButton optionButton;

  @NonNull
  public final ImageButton exitButton;

  private NidWebBrowserNavigationViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull ImageButton refreshButton, @NonNull ImageButton optionButton, @NonNull ImageButton exitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.refreshButton = refreshButton;
    this.optionButton = optionButton;
    this.exitButton = exitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidWebBrowserNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is left detached and without parent-made layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidWebBrowserNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for it without
    // adding the view; when attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.nid_web_browser_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidWebBrowserNavigationViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any failed lookup into a jump past the return, to the throw below.
    missingId: {
      id = R.id.nid_web_nav_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nid_web_nav_refresh;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.nid_web_nav_option;
      ImageButton optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.nid_web_nav_exit;
      ImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // Building the binding only after the last check keeps every field non-null.
      return new NidWebBrowserNavigationViewBinding((LinearLayout) rootView, backButton, refreshButton, optionButton, exitButton);
    }
    // For example, if only the refresh button is missing, id is nid_web_nav_refresh here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
