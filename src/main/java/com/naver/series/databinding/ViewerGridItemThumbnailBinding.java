/*
 * Exposes a FrameLayout as this view binding's root view through getRoot.
 */
package com.naver.series.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewerGridItemThumbnailBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
