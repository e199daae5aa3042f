/*
 * Holds the root ConstraintLayout of the section banner layout and three public, mutable view
 * fields: a top view, a RecyclerView and a bottom view.
 */
package com.naver.series.feature.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SectionBannerRecyclerViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @NonNull
  public View bottomView;

  @NonNull
  public RecyclerView recyclerView;

  @NonNull
  public View topView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
