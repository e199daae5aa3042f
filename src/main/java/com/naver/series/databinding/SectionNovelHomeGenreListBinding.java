/*
 * Holds the section_novel_home_genre_list layout as a FrameLayout root and its single required
 * RecyclerView. Both inflate overloads end in bind. bind looks up the list by id and throws a
 * NullPointerException with the id's resource name when the list is missing.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

/**
 * View binding for section_novel_home_genre_list: the grid of novel genres.
 */
public final class SectionNovelHomeGenreListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind gives the list no adapter or layout manager; the caller must set both.
   */
  @NonNull
  public final RecyclerView novelGenreRecyclerView;

  private SectionNovelHomeGenreListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView novelGenreRecyclerView) {
    this.rootView = rootView;
    this.novelGenreRecyclerView = novelGenreRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionNovelHomeGenreListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionNovelHomeGenreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_novel_home_genre_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionNovelHomeGenreListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.novel_genre_recycler_view;
      RecyclerView novelGenreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (novelGenreRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a root of another class throws a
      // ClassCastException here.
      return new SectionNovelHomeGenreListBinding((FrameLayout) rootView, novelGenreRecyclerView);
    }
    // Runs only after a break, when id holds novel_genre_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
