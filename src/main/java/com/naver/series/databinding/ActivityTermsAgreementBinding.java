/*
 * Binds activity_terms_agreement. It exposes the ConstraintLayout root twice, through getRoot and
 * as contentLayout, along with the agreement WebView. bind needs only the WebView id to be
 * present, because the root is reused instead of being looked up.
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

public final class ActivityTermsAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView agreementWebview;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Arguments come in as root, contentLayout, agreementWebview, which is not the order the fields
   * are declared in; bind passes them in this order.
   */
  private ActivityTermsAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull WebView agreementWebview) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.agreementWebview = agreementWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_terms_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAgreementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException here, ahead of the WebView check. As a result, contentLayout and
      // getRoot return the same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.agreement_webview;
      WebView agreementWebview = ViewBindings.findChildViewById(rootView, id);
      if (agreementWebview == null) {
        break missingId;
      }

      return new ActivityTermsAgreementBinding((ConstraintLayout) rootView, contentLayout,
          agreementWebview);
    }
    // Only a missing agreement_webview can lead here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
