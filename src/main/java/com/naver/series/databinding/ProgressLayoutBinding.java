/*
 * Wraps a LinearLayout as a ViewBinding, storing the root passed to the public constructor and
 * returning it from getRoot; no child views are exposed.
 */
package com.naver.series.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressLayoutBinding implements ViewBinding {
  private final LinearLayout mRootView;

  public ProgressLayoutBinding(@NonNull LinearLayout rootView) {
    this.mRootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return mRootView;
  }
}
