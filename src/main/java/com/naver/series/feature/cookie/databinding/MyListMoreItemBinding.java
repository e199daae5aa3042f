/*
 * Exposes a ConstraintLayout root through getRoot, the one ViewBinding method; the class declares
 * no child view fields.
 */
package com.naver.series.feature.cookie.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MyListMoreItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
