/*
 * Binds the search_item_auto_with_header layout: a header area with a TextView, plus an embedded
 * item whose genre and title views are bound through SearchItemAutoBinding. bind checks
 * layout_item, layout_search_auto_header and text_header in that order, and builds the nested item
 * binding as soon as its root is found. Callers then reach the item's views through layoutItem. If
 * all views are present a binding is returned; otherwise a NullPointerException names the id that
 * was missing.
 */
package com.naver.series.feature.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.search.R;

public final class SearchItemAutoWithHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchItemAutoBinding layoutItem;

  @NonNull
  public final ConstraintLayout layoutSearchAutoHeader;

  @NonNull
  public final TextView textHeader;

  private SearchItemAutoWithHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchItemAutoBinding layoutItem,
      @NonNull ConstraintLayout layoutSearchAutoHeader, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.layoutSearchAutoHeader = layoutSearchAutoHeader;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemAutoWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_item_auto_with_header, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind throws, the new view stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemAutoWithHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    missingId: {
      id = R.id.layout_item;
      View layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view exception, naming an inner id such as
      // textview_search_auto_title, before the header views here are ever looked up.
      SearchItemAutoBinding binding_layoutItem = SearchItemAutoBinding.bind(layoutItem);

      id = R.id.layout_search_auto_header;
      ConstraintLayout layoutSearchAutoHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchAutoHeader == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout; another root type fails with
      // ClassCastException.
      return new SearchItemAutoWithHeaderBinding((ConstraintLayout) rootView, binding_layoutItem,
          layoutSearchAutoHeader, textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
