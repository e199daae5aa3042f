/*
 * Wraps the scheme_proxy_activity layout, whose root ConstraintLayout is its only bound view; both
 * inflate paths go through bind.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.series.R;

public final class SchemeProxyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout mRootView;

  private SchemeProxyActivityBinding(@NonNull ConstraintLayout rootView) {
    this.mRootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return mRootView;
  }

  @NonNull
  public static SchemeProxyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchemeProxyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.scheme_proxy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchemeProxyActivityBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView at once, instead
    // of failing later on use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new SchemeProxyActivityBinding((ConstraintLayout) rootView);
  }
}
