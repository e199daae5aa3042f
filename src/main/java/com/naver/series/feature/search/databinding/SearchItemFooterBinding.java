/*
 * Implements ViewBinding for a footer item that has only a root ConstraintLayout field, which
 * getRoot returns; it exposes no child views.
 */
package com.naver.series.feature.search.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchItemFooterBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
