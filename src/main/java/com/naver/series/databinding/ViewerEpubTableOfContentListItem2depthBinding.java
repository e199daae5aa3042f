/*
 * Exposes a LinearLayout as this view binding's root view through the getRoot override.
 */
package com.naver.series.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewerEpubTableOfContentListItem2depthBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
