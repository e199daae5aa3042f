/*
 * Holds typed references to the star-rating layout's views: inflate builds the layout from its
 * resource and hands the root to bind, which looks up seven child views by id and fails fast on
 * the first one that is absent. Callers read the public fields to reach the score text, the rating
 * bar, the caption and the confirm and cancel actions.
 */
package com.naver.series.feature.viewer.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.feature.viewer.common.R;

public final class LayoutViewerStarRatingBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerCenter;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView starScore;

  @NonNull
  public final TextView starScoreCancel;

  @NonNull
  public final TextView starScoreConfirm;

  @NonNull
  public final TextView caption;

  private LayoutViewerStarRatingBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull View divider, @NonNull View dividerCenter, @NonNull RatingBar ratingBar,
      @NonNull TextView starScore, @NonNull TextView starScoreCancel,
      @NonNull TextView starScoreConfirm, @NonNull TextView caption) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerCenter = dividerCenter;
    this.ratingBar = ratingBar;
    this.starScore = starScore;
    this.starScoreCancel = starScoreCancel;
    this.starScoreConfirm = starScoreConfirm;
    this.caption = caption;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewerStarRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewerStarRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so the same view tree reaches bind
    // either way; when attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_viewer_star_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewerStarRatingBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds the missing one.
    int id;
    // Lookups run in field order and id is updated before each one, so a failure reports the first
    // missing view; for example, a missing star_score is named even if the caption is also
    // missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_center;
      View dividerCenter = ViewBindings.findChildViewById(rootView, id);
      if (dividerCenter == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.star_score;
      TextView starScore = ViewBindings.findChildViewById(rootView, id);
      if (starScore == null) {
        break missingId;
      }

      id = R.id.star_score_cancel;
      TextView starScoreCancel = ViewBindings.findChildViewById(rootView, id);
      if (starScoreCancel == null) {
        break missingId;
      }

      id = R.id.star_score_confirm;
      TextView starScoreConfirm = ViewBindings.findChildViewById(rootView, id);
      if (starScoreConfirm == null) {
        break missingId;
      }

      // The caption field is found under the textview_caption id, not under an id named after the
      // field.
      id = R.id.textview_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout for this cast to succeed.
      return new LayoutViewerStarRatingBinding((RoundConstraintLayout) rootView, divider,
          dividerCenter, ratingBar, starScore, starScoreCancel, starScoreConfirm, caption);
    }
    // getResourceName turns the int id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
