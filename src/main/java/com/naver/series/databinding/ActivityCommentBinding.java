package com.naver.series.databinding;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that holds only a FragmentContainerView root and exposes no child views.
 */
public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private FragmentContainerView rootView;

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }
}
