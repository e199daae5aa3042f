/*
 * Exposes a single root ConstraintLayout through the ViewBinding contract and holds no references
 * to child views.
 */
package com.naver.series.core.ui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemEmptyHeaderBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
