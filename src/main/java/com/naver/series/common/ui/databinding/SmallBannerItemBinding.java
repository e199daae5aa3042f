/*
 * Implements ViewBinding over a ConstraintLayout root, and getRoot returns the private rootView
 * field as it is stored.
 */
package com.naver.series.common.ui.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SmallBannerItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
