/*
 * Implements ViewBinding over a ConstraintLayout root, and getRoot hands back the private rootView
 * field exactly as it is stored.
 */
package com.naver.series.common.ui.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SectionVerticalListWithSmallPortraitThumbnailBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
