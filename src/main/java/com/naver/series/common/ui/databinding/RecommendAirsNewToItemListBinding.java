/*
 * Pairs a nested tile component with a ComposeView title in a list-item layout. inflate creates
 * the view tree and then calls bind. bind looks up the tile container, wraps it in its own
 * ItemTileComponentBinding, and then looks up the ComposeView. A missing view ends binding with a
 * NullPointerException that names its resource id.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class RecommendAirsNewToItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemTileComponentBinding tileComponent;

  @NonNull
  public final ComposeView titleComposeView;

  private RecommendAirsNewToItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTileComponentBinding tileComponent, @NonNull ComposeView titleComposeView) {
    this.rootView = rootView;
    this.tileComponent = tileComponent;
    this.titleComposeView = titleComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendAirsNewToItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root still gets layout params generated by parent,
    // then adds it by hand only when asked; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.recommend_airs_new_to_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendAirsNewToItemListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tile_component;
      View tileComponent = ViewBindings.findChildViewById(rootView, id);
      if (tileComponent == null) {
        break missingId;
      }
      // The nested binding is built before title_compose_view is checked, so when the title is
      // missing, an already created tile binding is thrown away.
      ItemTileComponentBinding binding_tileComponent = ItemTileComponentBinding.bind(tileComponent);

      id = R.id.title_compose_view;
      ComposeView titleComposeView = ViewBindings.findChildViewById(rootView, id);
      if (titleComposeView == null) {
        break missingId;
      }

      return new RecommendAirsNewToItemListBinding((ConstraintLayout) rootView, binding_tileComponent,
          titleComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
