/*
 * Gives typed access to a list layout with a title ComposeView, a refresh ComposeView and an
 * included tile component. inflate builds recommend_airs_item_to_item_list and hands it to bind.
 * bind looks up the IDs in order and throws naming the first one absent. The tile component view
 * is wrapped in its own nested binding before the instance is built.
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

public final class RecommendAirsItemToItemListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView sectionRefresh;

  /**
   * Holds a nested binding rather than a plain View. Callers reach the included layout's children
   * through this object.
   */
  @NonNull
  public final ItemTileComponentBinding tileComponent;

  @NonNull
  public final ComposeView titleComposeView;

  private RecommendAirsItemToItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView sectionRefresh, @NonNull ItemTileComponentBinding tileComponent,
      @NonNull ComposeView titleComposeView) {
    this.rootView = rootView;
    this.sectionRefresh = sectionRefresh;
    this.tileComponent = tileComponent;
    this.titleComposeView = titleComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendAirsItemToItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_airs_item_to_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendAirsItemToItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section_refresh;
      ComposeView sectionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (sectionRefresh == null) {
        break missingId;
      }

      id = R.id.tile_component;
      // The included layout is found as a plain View first, so its null check comes before any
      // nested binding is made.
      View tileComponent = ViewBindings.findChildViewById(rootView, id);
      if (tileComponent == null) {
        break missingId;
      }
      // The found view is passed to ItemTileComponentBinding.bind, which builds a binding for the
      // included layout's own children.
      ItemTileComponentBinding binding_tileComponent = ItemTileComponentBinding.bind(tileComponent);

      // The title is looked up only after the nested binding is built. If it is missing, that
      // binding is discarded and the error names title_compose_view.
      id = R.id.title_compose_view;
      ComposeView titleComposeView = ViewBindings.findChildViewById(rootView, id);
      if (titleComposeView == null) {
        break missingId;
      }

      return new RecommendAirsItemToItemListBinding((ConstraintLayout) rootView, sectionRefresh,
          binding_tileComponent, titleComposeView);
    }
    // id still holds the last ID tried, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
