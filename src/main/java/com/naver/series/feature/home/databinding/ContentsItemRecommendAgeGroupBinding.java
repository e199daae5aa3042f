/*
 * View binding for the contents_item_recommend_age_group layout: a ConstraintLayout row with a
 * ranking number, title, author, thumbnail, property badge and divider. inflate inflates the row
 * without attaching it, optionally adds it to the parent, and passes it to bind. bind finds each
 * child by id in a fixed order and throws with the resource name of the first id it misses, so
 * every field of a built binding is non-null.
 */
package com.naver.series.feature.home.databinding;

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

import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.feature.home.R;

public final class ContentsItemRecommendAgeGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view type may carry the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final TextView textAuthor;

  @NonNull
  public final TextView textRanking;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RoundImageView thumbnail;

  private ContentsItemRecommendAgeGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView propertyBadge, @NonNull TextView textAuthor,
      @NonNull TextView textRanking, @NonNull TextView textTitle,
      @NonNull RoundImageView thumbnail) {
    this.rootView = rootView;
    this.divider = divider;
    this.propertyBadge = propertyBadge;
    this.textAuthor = textAuthor;
    this.textRanking = textRanking;
    this.textTitle = textTitle;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentsItemRecommendAgeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens separately, so the returned
    // root is the row itself. When attachToParent is true, a non-null parent is required.
    View root = inflater.inflate(R.layout.contents_item_recommend_age_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentsItemRecommendAgeGroupBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    // id is updated before each lookup, so the code after the block reports the view that failed.
    // If text_author and thumbnail are both missing, the message names text_author, because it is
    // checked first.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.property_badge;
      ImageView propertyBadge = ViewBindings.findChildViewById(rootView, id);
      if (propertyBadge == null) {
        break missingId;
      }

      id = R.id.text_author;
      TextView textAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textAuthor == null) {
        break missingId;
      }

      id = R.id.text_ranking;
      TextView textRanking = ViewBindings.findChildViewById(rootView, id);
      if (textRanking == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RoundImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ContentsItemRecommendAgeGroupBinding((ConstraintLayout) rootView, divider, propertyBadge, textAuthor, textRanking, textTitle, thumbnail);
    }
    // This is reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
