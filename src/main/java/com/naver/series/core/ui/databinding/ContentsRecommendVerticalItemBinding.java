/*
 * Binds the contents_recommend_vertical_item layout into an object holding a thumbnail, several
 * badges, a star icon and three text fields. inflate builds the view tree from the layout resource
 * and passes it to bind. bind resolves all nine children by id in a fixed order and fails on the
 * first one that is absent. Once built, the holder keeps only references and exposes the root
 * through getRoot.
 */
package com.naver.series.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.R;
import com.naver.series.core.ui.widget.RoundImageView;

/**
 * A view binding for the contents_recommend_vertical_item layout.
 */
public final class ContentsRecommendVerticalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView promotionBadge;

  @NonNull
  public final ImageView propertyBadge;

  /**
   * Typed as RoundImageView from the project's widget package. findChildViewById is generic, so a
   * view of another class under this id would throw ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RoundImageView rightBottomBadge;

  @NonNull
  public final RoundImageView thumbnail;

  @NonNull
  public final ImageView topStar;

  @NonNull
  public final TextView bottomBadge;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topText;

  /**
   * Private, so instances exist only after bind has found all nine views.
   */
  private ContentsRecommendVerticalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView promotionBadge, @NonNull ImageView propertyBadge,
      @NonNull RoundImageView rightBottomBadge, @NonNull RoundImageView thumbnail,
      @NonNull ImageView topStar, @NonNull TextView bottomBadge, @NonNull TextView description,
      @NonNull TextView title, @NonNull TextView topText) {
    this.rootView = rootView;
    this.promotionBadge = promotionBadge;
    this.propertyBadge = propertyBadge;
    this.rightBottomBadge = rightBottomBadge;
    this.thumbnail = thumbnail;
    this.topStar = topStar;
    this.bottomBadge = bottomBadge;
    this.description = description;
    this.title = title;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentsRecommendVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is a separate step. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.contents_recommend_vertical_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentsRecommendVerticalItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order the constructor takes its arguments. On the first null the block is
    // left with id naming that view, and all later lookups are skipped.
    missingId: {
      id = R.id.imageview_promotion_badge;
      ImageView promotionBadge = ViewBindings.findChildViewById(rootView, id);
      if (promotionBadge == null) {
        break missingId;
      }

      id = R.id.imageview_property_badge;
      ImageView propertyBadge = ViewBindings.findChildViewById(rootView, id);
      if (propertyBadge == null) {
        break missingId;
      }

      id = R.id.imageview_right_bottom_badge;
      RoundImageView rightBottomBadge = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomBadge == null) {
        break missingId;
      }

      id = R.id.imageview_thumbnail;
      RoundImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.imageview_top_star;
      ImageView topStar = ViewBindings.findChildViewById(rootView, id);
      if (topStar == null) {
        break missingId;
      }

      id = R.id.textview_bottom_badge;
      TextView bottomBadge = ViewBindings.findChildViewById(rootView, id);
      if (bottomBadge == null) {
        break missingId;
      }

      id = R.id.textview_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.textview_top;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ContentsRecommendVerticalItemBinding((ConstraintLayout) rootView, promotionBadge,
          propertyBadge, rightBottomBadge, thumbnail, topStar, bottomBadge, description, title,
          topText);
    }
    // Example: with textview_title missing and every earlier view present, id is
    // R.id.textview_title and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
