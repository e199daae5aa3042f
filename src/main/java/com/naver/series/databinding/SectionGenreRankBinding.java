/*
 * Wraps the section_genre_rank layout as a ConstraintLayout root with a title, a more label and a
 * ViewPager2. The inflate overloads lead into bind, which checks the three children by id in a
 * fixed order. It either builds the holder or throws a NullPointerException that names the first
 * missing id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.naver.series.R;

/**
 * View binding for section_genre_rank: the genre ranking section, one pager page per five ranked works.
 */
public final class SectionGenreRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView more;

  /**
   * Found by id like any other child. bind sets no adapter or orientation on it, so the caller
   * must configure it.
   */
  @NonNull
  public final ViewPager2 genresRankPager;

  private SectionGenreRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sectionTitle, @NonNull TextView more, @NonNull ViewPager2 genresRankPager) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
    this.more = more;
    this.genresRankPager = genresRankPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionGenreRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionGenreRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation instead of being passed to the inflater.
    // This way the inflater returns the layout's own root rather than the parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.section_genre_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionGenreRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.genres_rank_pager;
      ViewPager2 genresRankPager = ViewBindings.findChildViewById(rootView, id);
      if (genresRankPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new SectionGenreRankBinding((ConstraintLayout) rootView, sectionTitle, more, genresRankPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
