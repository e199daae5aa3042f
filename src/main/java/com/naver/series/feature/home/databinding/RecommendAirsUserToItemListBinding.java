/*
 * Gives typed access to a list layout with a header ComposeView and an included tile component.
 * inflate builds recommend_airs_user_to_item_list and calls bind. bind resolves
 * header_compose_view, then tile_component, and throws on the first one absent. The tile view is
 * wrapped in its own binding before construction.
 */
package com.naver.series.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.databinding.ItemTileComponentBinding;
import com.naver.series.feature.home.R;

public final class RecommendAirsUserToItemListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView headerComposeView;

  /**
   * A nested binding over the included layout, not the raw view. It is built from the view found
   * under tile_component.
   */
  @NonNull
  public final ItemTileComponentBinding tileComponent;

  private RecommendAirsUserToItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView headerComposeView, @NonNull ItemTileComponentBinding tileComponent) {
    this.rootView = rootView;
    this.headerComposeView = headerComposeView;
    this.tileComponent = tileComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendAirsUserToItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_airs_user_to_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendAirsUserToItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_compose_view;
      ComposeView headerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (headerComposeView == null) {
        break missingId;
      }

      id = R.id.tile_component;
      // This is checked for null before nesting, so a missing include produces this class's own
      // missing-view error.
      View tileComponent = ViewBindings.findChildViewById(rootView, id);
      if (tileComponent == null) {
        break missingId;
      }
      // ItemTileComponentBinding.bind receives the include's root view and binds that layout's
      // children.
      ItemTileComponentBinding binding_tileComponent = ItemTileComponentBinding.bind(tileComponent);

      return new RecommendAirsUserToItemListBinding((ConstraintLayout) rootView, headerComposeView,
          binding_tileComponent);
    }
    // The message names header_compose_view or tile_component, whichever was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
