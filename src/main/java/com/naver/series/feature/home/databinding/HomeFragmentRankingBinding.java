/*
 * View binding for home_fragment_ranking, whose whole layout is a single ComposeView. inflate
 * inflates it, adds it to the parent only when asked, and passes it to bind. bind rejects a null
 * root and casts it, with no child lookup.
 */
package com.naver.series.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.naver.series.feature.home.R;

public final class HomeFragmentRankingBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private HomeFragmentRankingBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentRankingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the ComposeView itself, so composeView and the private root are the same object.
    // A root of another type fails this cast with ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new HomeFragmentRankingBinding((ComposeView) rootView, composeView);
  }
}
