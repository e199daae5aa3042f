/*
 * Holds the views of a ranking-chart list item: rank and rank-change texts, a rounded thumbnail, a
 * property badge, a title, an author, a middle dot and a free-volume count. inflate creates the
 * layout under an optional parent and hands its root to bind. bind resolves eight children in
 * order and throws on the first absent one. The RoundConstraintLayout root is exposed twice,
 * through getRoot and through containerLayout.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.core.ui.widget.RoundImageView;

public final class ContentsItemHomeRankingChartBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView diffRankText;

  @NonNull
  public final TextView freeVolumeCount;

  /**
   * This is the same object as the root view, not a separate child, so changes through either
   * reference affect the same layout.
   */
  @NonNull
  public final RoundConstraintLayout containerLayout;

  @NonNull
  public final TextView middleDot;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final RoundImageView thumbnail;

  @NonNull
  public final TextView titleName;

  private ContentsItemHomeRankingChartBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView authorName, @NonNull TextView diffRankText,
      @NonNull TextView freeVolumeCount, @NonNull RoundConstraintLayout containerLayout,
      @NonNull TextView middleDot, @NonNull ImageView propertyBadge, @NonNull TextView rankText,
      @NonNull RoundImageView thumbnail, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.diffRankText = diffRankText;
    this.freeVolumeCount = freeVolumeCount;
    this.containerLayout = containerLayout;
    this.middleDot = middleDot;
    this.propertyBadge = propertyBadge;
    this.rankText = rankText;
    this.thumbnail = thumbnail;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentsItemHomeRankingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item's own root, which bind needs. parent, when
    // given, only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.contents_item_home_ranking_chart, parent, false);
    // Attaching requires a non-null parent; a null parent with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentsItemHomeRankingChartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    // If several children are missing, only the first in order is reported. With both rank_text
    // and title_name absent, the break happens at rank_text and the message names it.
    missingId: {
      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.diff_rank_text;
      TextView diffRankText = ViewBindings.findChildViewById(rootView, id);
      if (diffRankText == null) {
        break missingId;
      }

      id = R.id.free_volume_count;
      TextView freeVolumeCount = ViewBindings.findChildViewById(rootView, id);
      if (freeVolumeCount == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it cannot be missing and id is left
      // unchanged. A root that is not a RoundConstraintLayout throws ClassCastException here,
      // before the later lookups run.
      RoundConstraintLayout containerLayout = (RoundConstraintLayout) rootView;

      id = R.id.middle_dot;
      TextView middleDot = ViewBindings.findChildViewById(rootView, id);
      if (middleDot == null) {
        break missingId;
      }

      id = R.id.property_badge;
      ImageView propertyBadge = ViewBindings.findChildViewById(rootView, id);
      if (propertyBadge == null) {
        break missingId;
      }

      id = R.id.rank_text;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RoundImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new ContentsItemHomeRankingChartBinding((RoundConstraintLayout) rootView, authorName,
          diffRankText, freeVolumeCount, containerLayout, middleDot, propertyBadge, rankText, thumbnail,
          titleName);
    }
    // Resolves the numeric id that failed into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
