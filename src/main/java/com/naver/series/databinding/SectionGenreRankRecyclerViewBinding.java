/*
 * Binds the section_genre_rank_recycler_view layout, a FrameLayout root that holds one required
 * RecyclerView. inflate inflates the layout and attaches it on request, then bind finds the list
 * by id and builds the holder, or throws an exception naming that id.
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
 * View binding for section_genre_rank_recycler_view: one page of the genre ranking pager.
 */
public final class SectionGenreRankRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null in a built instance, because bind throws before it reaches the constructor when the
   * lookup fails.
   */
  @NonNull
  public final RecyclerView aGenreRankList;

  private SectionGenreRankRecyclerViewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView aGenreRankList) {
    this.rootView = rootView;
    this.aGenreRankList = aGenreRankList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionGenreRankRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionGenreRankRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_genre_rank_recycler_view, parent, false);
    // parent must not be null when attachToParent is true. addView runs before bind, so the view
    // stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionGenreRankRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.a_genre_rank_list;
      RecyclerView aGenreRankList = ViewBindings.findChildViewById(rootView, id);
      if (aGenreRankList == null) {
        break missingId;
      }

      return new SectionGenreRankRecyclerViewBinding((FrameLayout) rootView, aGenreRankList);
    }
    // With only one required child, this path can only ever report a_genre_rank_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
