/*
 * Wraps a RelativeLayout as a ViewBinding, storing the root passed to the public constructor and
 * returning it from getRoot; no child views are exposed.
 */
package com.naver.series.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MylibraryProgressLayoutBinding implements ViewBinding {
  private final RelativeLayout mRootView;

  public MylibraryProgressLayoutBinding(@NonNull RelativeLayout rootView) {
    this.mRootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return mRootView;
  }
}
