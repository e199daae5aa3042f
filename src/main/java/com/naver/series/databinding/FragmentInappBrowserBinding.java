/*
 * Gives typed access to the in-app browser fragment's single WebView under a ConstraintLayout
 * root. inflate creates the tree unattached, optionally adds it to the parent, and calls bind.
 * bind returns an instance only when the WebView is found; otherwise it throws and names the
 * missing id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class FragmentInappBrowserBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final WebView webview;

  private FragmentInappBrowserBinding(ConstraintLayout rootView, WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentInappBrowserBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_inapp_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the cast on success.
   */
  public static FragmentInappBrowserBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentInappBrowserBinding((ConstraintLayout) rootView, webview);
    }
    // With only one lookup, id here is always the webview id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
