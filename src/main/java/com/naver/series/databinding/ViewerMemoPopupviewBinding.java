/*
 * Exposes a RelativeLayout as this view binding's root view, returned unchanged by getRoot.
 */
package com.naver.series.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewerMemoPopupviewBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
