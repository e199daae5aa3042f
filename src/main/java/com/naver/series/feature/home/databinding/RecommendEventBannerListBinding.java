/*
 * Gives typed access to a list layout with a header ComposeView and a RecyclerView. inflate builds
 * recommend_event_banner_list and passes it to bind. bind resolves the two IDs in order, throws
 * naming the first one absent, and otherwise wraps them with the root cast to ConstraintLayout.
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

public final class RecommendEventBannerListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView headerComposeView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecommendEventBannerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView headerComposeView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerComposeView = headerComposeView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendEventBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the view is added to it by hand
    // after inflating unattached.
    View root = inflater.inflate(R.layout.recommend_event_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendEventBannerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_compose_view;
      ComposeView headerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (headerComposeView == null) {
        break missingId;
      }

      // The ID is recycler_view with an underscore, unlike recyclerview used by the curation
      // banner list.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout, or ClassCastException is
      // thrown here.
      return new RecommendEventBannerListBinding((ConstraintLayout) rootView, headerComposeView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
