/*
 * Binds search_user_to_item_section: a ComposeView header and an included tile component under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind finds
 * header_compose_view, then tile_component, and wraps the tile at once in
 * ItemTileComponentBinding, so problems inside the tile layout surface from that call. On success
 * the binding holds the ComposeView and the tile binding; no content is set on the ComposeView
 * here.
 */
package com.naver.series.feature.search.databinding;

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
import com.naver.series.feature.search.R;

public final class SearchUserToItemSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView headerComposeView;

  @NonNull
  public final ItemTileComponentBinding tileComponent;

  private SearchUserToItemSectionBinding(@NonNull ConstraintLayout rootView,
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
  public static SearchUserToItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_user_to_item_section, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserToItemSectionBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    missingId: {
      id = R.id.header_compose_view;
      ComposeView headerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (headerComposeView == null) {
        break missingId;
      }

      id = R.id.tile_component;
      // Typed as plain View because only the nested binding built from it is stored; the raw view
      // itself is not kept.
      View tileComponent = ViewBindings.findChildViewById(rootView, id);
      if (tileComponent == null) {
        break missingId;
      }
      // Any exception from ItemTileComponentBinding.bind propagates from here unchanged.
      ItemTileComponentBinding binding_tileComponent = ItemTileComponentBinding.bind(tileComponent);

      // The root is cast to ConstraintLayout; another root type throws ClassCastException.
      return new SearchUserToItemSectionBinding((ConstraintLayout) rootView, headerComposeView,
          binding_tileComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
