/*
 * Wraps an already inflated ConstraintLayout as a view binding with no child views; getRoot
 * returns the same layout passed to the constructor.
 */
package com.naver.series.feature.locker.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LockerScrapCoverSyncBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public LockerScrapCoverSyncBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
