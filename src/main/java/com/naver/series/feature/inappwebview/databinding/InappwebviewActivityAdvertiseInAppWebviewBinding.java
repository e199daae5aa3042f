/*
 * Typed view references for the advertise in-app web view activity layout. The layout has a
 * toolbar with back, forward, close and more controls, a web view inside a container, and an
 * included error layout. inflate() inflates the layout and hands the root to bind(), which looks
 * up each required child by id. bind() builds the binding only if every child is found; otherwise
 * it throws a NullPointerException naming the first missing id. The error layout is wrapped in its
 * own InappwebviewLayoutErrorBinding.
 */
package com.naver.series.feature.inappwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.inappwebview.R;

public final class InappwebviewActivityAdvertiseInAppWebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind() casts the given view to ConstraintLayout, so a root of another
   * type throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final CheckBox buttonInappBrowserBack;

  /**
   * Bound from the button_inapp_browser_close id; the field names also differ from their ids for
   * the more button, the error layout and the guideline.
   */
  public final ImageButton closeButton;

  public final CheckBox buttonInappBrowserForward;

  public final ImageButton moreButton;

  public final InappwebviewLayoutErrorBinding errorLayout;

  public final Guideline toolbarCenterGuideline;

  public final ConstraintLayout toolbarInappBrowser;

  public final WebView webView;

  public final FrameLayout webViewContainer;

  private InappwebviewActivityAdvertiseInAppWebviewBinding(ConstraintLayout rootView,
      CheckBox buttonInappBrowserBack, ImageButton closeButton,
      CheckBox buttonInappBrowserForward, ImageButton moreButton,
      InappwebviewLayoutErrorBinding errorLayout,
      Guideline toolbarCenterGuideline, ConstraintLayout toolbarInappBrowser,
      WebView webView, FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.buttonInappBrowserBack = buttonInappBrowserBack;
    this.closeButton = closeButton;
    this.buttonInappBrowserForward = buttonInappBrowserForward;
    this.moreButton = moreButton;
    this.errorLayout = errorLayout;
    this.toolbarCenterGuideline = toolbarCenterGuideline;
    this.toolbarInappBrowser = toolbarInappBrowser;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InappwebviewActivityAdvertiseInAppWebviewBinding inflate(
      LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static InappwebviewActivityAdvertiseInAppWebviewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root afterwards if asked. Passing
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.inappwebview_activity_advertise_in_app_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InappwebviewActivityAdvertiseInAppWebviewBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id holds the view
    // that was missing. Lookups run in a fixed order, and the first missing view is the one
    // reported.
    missingId: {
      id = R.id.button_inapp_browser_back;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
      CheckBox buttonInappBrowserBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonInappBrowserBack == null) {
        break missingId;
      }

      id = R.id.button_inapp_browser_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.button_inapp_browser_forward;
      CheckBox buttonInappBrowserForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonInappBrowserForward == null) {
        break missingId;
      }

      id = R.id.button_inapp_browser_more;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.error;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The included error view is bound separately. Its own bind() throws if any of its children
      // are missing, before the remaining lookups here run.
      InappwebviewLayoutErrorBinding binding_errorLayout = InappwebviewLayoutErrorBinding.bind(errorLayout);

      id = R.id.guildline_toolbar_center;
      Guideline toolbarCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenterGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar_inapp_browser;
      ConstraintLayout toolbarInappBrowser = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInappBrowser == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new InappwebviewActivityAdvertiseInAppWebviewBinding((ConstraintLayout) rootView,
          buttonInappBrowserBack, closeButton, buttonInappBrowserForward, moreButton, binding_errorLayout,
          toolbarCenterGuideline, toolbarInappBrowser, webView, webViewContainer);
    }
    // getResourceName turns the int id into its full package:type/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
