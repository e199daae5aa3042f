/*
 * Wraps a layout with no ID-bound children, so the root view is all it exposes. inflate builds
 * recent_read_empty and then goes through bind, which only checks that the root is non-null.
 */
package com.naver.series.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.series.feature.home.R;

public final class RecentReadEmptyBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  private RecentReadEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentReadEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only thing that rejects a null
    // root before construction.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecentReadEmptyBinding(rootView);
  }

  @NonNull
  public static RecentReadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. The view is
    // then added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recent_read_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
