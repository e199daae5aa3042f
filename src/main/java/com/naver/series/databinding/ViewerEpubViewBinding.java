/*
 * Exposes a RelativeLayout as this view binding's root view through the getRoot override.
 */
package com.naver.series.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewerEpubViewBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
