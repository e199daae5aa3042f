/*
 * Implements ViewBinding for the horizontal contents list layout, exposing only its
 * ConstraintLayout root through getRoot.
 */
package com.naver.series.feature.home.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RecommendHorizontalContentsListBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
