/*
 * Provides a FrameLayout root through the ViewBinding contract; it exposes no child views and no
 * inflate or bind factory.
 */
package com.naver.series.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OldComicViewerSettingsBinding implements ViewBinding {
  private FrameLayout mRootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return mRootView;
  }
}
