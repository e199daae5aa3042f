/*
 * Gives typed access to a list layout with a header ComposeView and a RecyclerView. inflate builds
 * recommend_curation_banner_list and calls bind. bind looks up both IDs in order and throws with
 * the first missing ID's resource name. Otherwise it wraps them with the root cast to
 * ConstraintLayout.
 */
package com.naver.series.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.home.R;

public final class RecommendCurationBannerListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView headerComposeView;

  @NonNull
  public final RecyclerView recyclerview;

  private RecommendCurationBannerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView headerComposeView, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.headerComposeView = headerComposeView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendCurationBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params. The manual addView then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recommend_curation_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendCurationBannerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_compose_view;
      ComposeView headerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (headerComposeView == null) {
        break missingId;
      }

      // The ID here is recyclerview without an underscore, unlike recycler_view used by the event
      // banner list.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Both lookups succeeded here. The cast still requires a ConstraintLayout root.
      return new RecommendCurationBannerListBinding((ConstraintLayout) rootView, headerComposeView,
          recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
