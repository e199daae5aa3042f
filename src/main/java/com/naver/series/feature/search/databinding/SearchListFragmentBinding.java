/*
 * Binds the search_list_fragment layout, whose ConstraintLayout root holds a RecyclerView for
 * results, a NestedScrollView and two included sub-layouts: an empty-result cover and a loading
 * cover. bind looks up cover_empty_contents, empty_scroll_view, loading_cover and
 * search_recyclerview in that order. Each included layout is wrapped at once by its own binding
 * class, so its inner views are checked during the same call. The first absent view stops the
 * lookup and is reported by resource name in a NullPointerException. Otherwise the root and the
 * four references are stored in a binding whose fields never change.
 */
package com.naver.series.feature.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.databinding.CoverLoadingLogoAnimationBinding;
import com.naver.series.feature.search.R;

public final class SearchListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a binding object rather than a raw view, so the empty-result cover's inner views are
   * reached through it.
   */
  @NonNull
  public final SearchEmptyResultLayoutBinding coverEmptyContents;

  @NonNull
  public final NestedScrollView emptyScrollView;

  @NonNull
  public final CoverLoadingLogoAnimationBinding loadingCover;

  @NonNull
  public final RecyclerView searchRecyclerview;

  private SearchListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchEmptyResultLayoutBinding coverEmptyContents,
      @NonNull NestedScrollView emptyScrollView,
      @NonNull CoverLoadingLogoAnimationBinding loadingCover,
      @NonNull RecyclerView searchRecyclerview) {
    this.rootView = rootView;
    this.coverEmptyContents = coverEmptyContents;
    this.emptyScrollView = emptyScrollView;
    this.loadingCover = loadingCover;
    this.searchRecyclerview = searchRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_list_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; false
    // leaves the view detached for the caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    missingId: {
      id = R.id.cover_empty_contents;
      View coverEmptyContents = ViewBindings.findChildViewById(rootView, id);
      if (coverEmptyContents == null) {
        break missingId;
      }
      // Any failure inside SearchEmptyResultLayoutBinding.bind surfaces here, before
      // empty_scroll_view and the later ids are looked up.
      SearchEmptyResultLayoutBinding binding_coverEmptyContents = SearchEmptyResultLayoutBinding.bind(coverEmptyContents);

      id = R.id.empty_scroll_view;
      NestedScrollView emptyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScrollView == null) {
        break missingId;
      }

      id = R.id.loading_cover;
      View loadingCover = ViewBindings.findChildViewById(rootView, id);
      if (loadingCover == null) {
        break missingId;
      }
      // As with the empty cover, a failure while binding the loading cover is raised before
      // search_recyclerview is checked, so only the first problem in lookup order is reported.
      CoverLoadingLogoAnimationBinding binding_loadingCover = CoverLoadingLogoAnimationBinding.bind(loadingCover);

      id = R.id.search_recyclerview;
      RecyclerView searchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new SearchListFragmentBinding((ConstraintLayout) rootView, binding_coverEmptyContents,
          emptyScrollView, binding_loadingCover, searchRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
