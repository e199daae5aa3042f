/*
 * Binds search_short_cut_section: a title, two filter TextViews for comic and novel, and a
 * Material ChipGroup, all under a ConstraintLayout root. inflate builds the tree and hands its
 * root to bind. bind looks up chip_group, filter_comic, filter_novel and title in that order and
 * stops at the first absent one. It then throws a NullPointerException carrying that view's
 * resource name. On success all five references are kept unchanged.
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

import com.google.android.material.chip.ChipGroup;
import com.naver.series.feature.search.R;

public final class SearchShortCutSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView filterComic;

  @NonNull
  public final TextView filterNovel;

  @NonNull
  public final TextView title;

  private SearchShortCutSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull TextView filterComic, @NonNull TextView filterNovel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.filterComic = filterComic;
    this.filterNovel = filterNovel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchShortCutSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_short_cut_section, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchShortCutSectionBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    missingId: {
      id = R.id.chip_group;
      // findChildViewById is generic, so the assignment fixes the view type; if the view under
      // chip_group is not a ChipGroup, a ClassCastException is thrown here instead of the
      // missing-view error.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.filter_comic;
      TextView filterComic = ViewBindings.findChildViewById(rootView, id);
      if (filterComic == null) {
        break missingId;
      }

      id = R.id.filter_novel;
      TextView filterNovel = ViewBindings.findChildViewById(rootView, id);
      if (filterNovel == null) {
        break missingId;
      }

      id = R.id.title;
      // title is checked last, so with both filter views also missing, the exception names
      // filter_novel's predecessor filter_comic, the first absent in order.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another type fails the cast.
      return new SearchShortCutSectionBinding((ConstraintLayout) rootView, chipGroup, filterComic,
          filterNovel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
