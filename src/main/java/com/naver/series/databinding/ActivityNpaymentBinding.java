/*
 * Binds the activity_npayment layout, a ConstraintLayout root holding one WebView, and exposes
 * that WebView as webviewNpay. inflate creates the tree and bind checks for the single id,
 * throwing with the id's resource name when it is absent.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class ActivityNpaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webviewNpay;

  private ActivityNpaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webviewNpay) {
    this.rootView = rootView;
    this.webviewNpay = webviewNpay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNpaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNpaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the layout root, not the parent, reaches bind.
    // Attaching is then done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_npayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNpaymentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.webview_npay;
      WebView webviewNpay = ViewBindings.findChildViewById(rootView, id);
      // With only one required view, this is the only path to the exception below, which then
      // always names webview_npay.
      if (webviewNpay == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // the WebView was found.
      return new ActivityNpaymentBinding((ConstraintLayout) rootView, webviewNpay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
