/*
 * Implements ViewBinding over a NestedHostConstraintLayout root returned by getRoot, and exposes a
 * public, non-final recyclerView field that callers can read or reassign.
 */
package com.naver.series.common.ui.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.naver.series.core.ui.widget.NestedHostConstraintLayout;

public final class SectionHorizontalListWithPortraitThumbnailBinding implements ViewBinding {
  private NestedHostConstraintLayout rootView;

  public RecyclerView recyclerView;

  @Override
  public NestedHostConstraintLayout getRoot() {
    return rootView;
  }

}
