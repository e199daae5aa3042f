/*
 * Implements ViewBinding for a shortcut item that has only a root ConstraintLayout field, which
 * getRoot returns; it exposes no child views.
 */
package com.naver.series.feature.search.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchShortCutItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
