/*
 * Binds the views of the small portrait thumbnail item of a vertical contents list. inflate
 * inflates the layout and hands its root to bind, which looks up each required child by id and
 * builds one holder whose public fields point at those views. The constructor is private, so bind
 * is the only way to get an instance. If any required child is not found, bind throws instead of
 * returning a partial holder, so every field of an instance is non-null. A caller can keep the
 * holder, for example one per list item, and read its fields instead of calling findViewById
 * again.
 */
package com.naver.series.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.R;
import com.naver.series.core.ui.widget.RoundImageView;

public final class ContentsItemSmallPortraitThumbnailForVerticalListBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; the container field refers to the same object.
   */
  private final ConstraintLayout rootView;

  public final TextView authorName;

  public final TextView diffRankText;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides all the views it
   * references together.
   */
  public final Group layoutRank;

  public final TextView mainDescription;

  public final TextView middleDot1;

  public final TextView middleDot2;

  public final ImageView propertyBadge;

  public final TextView rankText;

  public final ImageView rightBottomBadge;

  public final TextView saleVolumeCountDescription;

  public final TextView terminationDescription;

  public final TextView textExtraBadge;

  public final RoundImageView thumbnailImageView;

  public final TextView timeDealEndDateDescription;

  public final TextView titleName;

  /**
   * A Guideline only positions constrained views and draws nothing, but bind still requires it
   * like any other view.
   */
  public final Guideline titleNameGuideline;

  private ContentsItemSmallPortraitThumbnailForVerticalListBinding(
      ConstraintLayout rootView, TextView authorName,
      TextView diffRankText, ConstraintLayout container, Group layoutRank,
      TextView mainDescription, TextView middleDot1, TextView middleDot2,
      ImageView propertyBadge, TextView rankText,
      ImageView rightBottomBadge, TextView saleVolumeCountDescription,
      TextView terminationDescription, TextView textExtraBadge,
      RoundImageView thumbnailImageView, TextView timeDealEndDateDescription,
      TextView titleName, Guideline titleNameGuideline) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.diffRankText = diffRankText;
    this.container = container;
    this.layoutRank = layoutRank;
    this.mainDescription = mainDescription;
    this.middleDot1 = middleDot1;
    this.middleDot2 = middleDot2;
    this.propertyBadge = propertyBadge;
    this.rankText = rankText;
    this.rightBottomBadge = rightBottomBadge;
    this.saleVolumeCountDescription = saleVolumeCountDescription;
    this.terminationDescription = terminationDescription;
    this.textExtraBadge = textExtraBadge;
    this.thumbnailImageView = thumbnailImageView;
    this.timeDealEndDateDescription = timeDealEndDateDescription;
    this.titleName = titleName;
    this.titleNameGuideline = titleNameGuideline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  public static ContentsItemSmallPortraitThumbnailForVerticalListBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent without adding the root to it, so the root is added below only when the caller
    // asks.
    View root = inflater.inflate(R.layout.contents_item_small_portrait_thumbnail_for_vertical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must hold every id checked below among its descendants, and each lookup runs in the
   * order the fields are declared.
   */
  public static ContentsItemSmallPortraitThumbnailForVerticalListBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      // A cast rather than a lookup, so a root of any other type fails here with a
      // ClassCastException instead of reporting a missing id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.layout_rank;
      Group layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.main_description;
      TextView mainDescription = ViewBindings.findChildViewById(rootView, id);
      if (mainDescription == null) {
        break missingId;
      }

      id = R.id.middle_dot1;
      TextView middleDot1 = ViewBindings.findChildViewById(rootView, id);
      if (middleDot1 == null) {
        break missingId;
      }

      id = R.id.middle_dot2;
      TextView middleDot2 = ViewBindings.findChildViewById(rootView, id);
      if (middleDot2 == null) {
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

      id = R.id.right_bottom_badge;
      ImageView rightBottomBadge = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomBadge == null) {
        break missingId;
      }

      id = R.id.sale_volume_count_description;
      TextView saleVolumeCountDescription = ViewBindings.findChildViewById(rootView, id);
      if (saleVolumeCountDescription == null) {
        break missingId;
      }

      id = R.id.termination_description;
      TextView terminationDescription = ViewBindings.findChildViewById(rootView, id);
      if (terminationDescription == null) {
        break missingId;
      }

      id = R.id.text_extra_badge;
      TextView textExtraBadge = ViewBindings.findChildViewById(rootView, id);
      if (textExtraBadge == null) {
        break missingId;
      }

      id = R.id.thumbnail_image_view;
      RoundImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.time_deal_end_date_description;
      TextView timeDealEndDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (timeDealEndDateDescription == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_name_guideline;
      Guideline titleNameGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleNameGuideline == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is passed twice, once as rootView
      // and once as container.
      return new ContentsItemSmallPortraitThumbnailForVerticalListBinding((ConstraintLayout) rootView,
          authorName, diffRankText, container, layoutRank, mainDescription, middleDot1, middleDot2,
          propertyBadge, rankText, rightBottomBadge, saleVolumeCountDescription,
          terminationDescription, textExtraBadge, thumbnailImageView, timeDealEndDateDescription,
          titleName, titleNameGuideline);
    }
    // id still holds the resource id of the lookup that failed, so the message names that view.
    // For example, if the first check fails, it names the author name id. Because the block is
    // left at the first failure, only one missing view is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
