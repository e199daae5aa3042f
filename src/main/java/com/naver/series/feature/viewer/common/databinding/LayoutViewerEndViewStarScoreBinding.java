/*
 * Gives typed access to the star score section: a ComposeView for the score UI, a star image and
 * an average-star layout, a divider and a score text. bind looks up each child by id in order and
 * exposes the ConstraintLayout root again as rootLayout. It throws an exception naming the first
 * id not found, so every field of a returned binding is set.
 */
package com.naver.series.feature.viewer.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.common.R;

/**
 * Mixes classic views with a ComposeView. Composable content is not set here; callers must set it
 * on composeViewStarScore after binding.
 */
public final class LayoutViewerEndViewStarScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewStarScore;

  @NonNull
  public final ImageView imageStar;

  @NonNull
  public final ConstraintLayout layoutAvgStar;

  /**
   * This is the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View lineStarDivider;

  @NonNull
  public final TextView textviewScore;

  private LayoutViewerEndViewStarScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewStarScore, @NonNull ImageView imageStar,
      @NonNull ConstraintLayout layoutAvgStar, @NonNull ConstraintLayout rootLayout,
      @NonNull View lineStarDivider, @NonNull TextView textviewScore) {
    this.rootView = rootView;
    this.composeViewStarScore = composeViewStarScore;
    this.imageStar = imageStar;
    this.layoutAvgStar = layoutAvgStar;
    this.rootLayout = rootLayout;
    this.lineStarDivider = lineStarDivider;
    this.textviewScore = textviewScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order compose_view_star_score, image_star, layout_avg_star,
   * line_star_divider, textview_score. For example, if image_star and textview_score are both
   * missing, image_star is reported.
   */
  @NonNull
  public static LayoutViewerEndViewStarScoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.compose_view_star_score;
      ComposeView composeViewStarScore = ViewBindings.findChildViewById(rootView, id);
      if (composeViewStarScore == null) {
        break missingId;
      }

      id = R.id.image_star;
      ImageView imageStar = ViewBindings.findChildViewById(rootView, id);
      if (imageStar == null) {
        break missingId;
      }

      id = R.id.layout_avg_star;
      ConstraintLayout layoutAvgStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvgStar == null) {
        break missingId;
      }

      // This takes the root by cast instead of looking it up, so it can never be missing. The cast
      // runs only after the first three children are found. If the root is not a ConstraintLayout,
      // a ClassCastException is thrown here, and the later ids are never checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.line_star_divider;
      // The divider is typed as a plain View, so only the basic View API is available through it.
      View lineStarDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineStarDivider == null) {
        break missingId;
      }

      id = R.id.textview_score;
      TextView textviewScore = ViewBindings.findChildViewById(rootView, id);
      if (textviewScore == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and rootLayout hold the same reference.
      return new LayoutViewerEndViewStarScoreBinding((ConstraintLayout) rootView,
          composeViewStarScore, imageStar, layoutAvgStar, rootLayout, lineStarDivider,
          textviewScore);
    }
    // The message carries the resource name of the first id not found, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
