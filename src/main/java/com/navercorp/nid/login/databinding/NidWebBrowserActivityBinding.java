/*
 * Binds the browser screen's view tree: inflate creates it from nid_web_browser_activity and
 * passes the root to bind, which finds the navigation bar, progress bar, container and web view by
 * id and stores them in final fields beside the LinearLayout root. Callers reach the screen
 * through these fields and getRoot; bind throws rather than return a partial binding.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidWebBrowserNavigationView;
import com.navercorp.nid.webkit.NidWebView;

/**
 * Binds nid_web_browser_activity. In-SDK web browser: navigation bar, progress bar and the web view container.
 */
public final class NidWebBrowserActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NidWebBrowserNavigationView navigation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NidWebView webView;

  private NidWebBrowserActivityBinding(@NonNull LinearLayout rootView, @NonNull NidWebBrowserNavigationView navigation, @NonNull ProgressBar progressBar, @NonNull FrameLayout container, @NonNull NidWebView webView) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.progressBar = progressBar;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidWebBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidWebBrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_web_browser_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidWebBrowserActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nid_web_browser_navigation;
      // findChildViewById is generic, so the found view is cast to the declared type; a view of
      // another class under this id throws ClassCastException instead of returning null.
      NidWebBrowserNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.nid_web_browser_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.nid_web_browser_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nid_web_browser_web_view;
      // The search goes through the whole subtree of each child of the root, so the web view is
      // found even when it sits inside the container.
      NidWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All four views were found by now; the root must itself be a LinearLayout or the cast
      // throws.
      return new NidWebBrowserActivityBinding((LinearLayout) rootView, navigation, progressBar, container, webView);
    }
    // Reached only by a break: id still holds the last id tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
