/*
 * Exposes a ScrollView as this view binding's root view through getRoot.
 */
package com.naver.series.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class ViewerMagazineBookmarkEmptyBinding implements ViewBinding {
  private ScrollView rootView;

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
