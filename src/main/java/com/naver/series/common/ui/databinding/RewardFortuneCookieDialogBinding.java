/*
 * Exposes a dialog layout that hosts a WebView inside a ConstraintLayout root. inflate, with or
 * without a parent, ends in bind. bind takes the root itself as the container and finds the
 * WebView by id. If the WebView is absent, a NullPointerException names its resource id.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class RewardFortuneCookieDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final WebView fortuneCookieWebview;

  private RewardFortuneCookieDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull WebView fortuneCookieWebview) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.fortuneCookieWebview = fortuneCookieWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardFortuneCookieDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardFortuneCookieDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params generated by it; the view is added only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.reward_fortune_cookie_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardFortuneCookieDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the WebView is searched for.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.fortune_cookie_webview;
      WebView fortuneCookieWebview = ViewBindings.findChildViewById(rootView, id);
      // This is the only lookup, so the error path can only ever name fortune_cookie_webview.
      if (fortuneCookieWebview == null) {
        break missingId;
      }

      return new RewardFortuneCookieDialogBinding((ConstraintLayout) rootView, containerLayout,
          fortuneCookieWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
