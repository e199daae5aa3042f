/*
 * Holds the views of a list item with a landscape thumbnail for vertical lists: title, author,
 * synopsis, several status descriptions, free-volume texts, two middle dots and three image badges
 * around a rounded thumbnail. inflate builds the layout under an optional parent without attaching
 * through the inflater, then passes the root to bind. bind resolves fifteen children in a fixed
 * order and takes containerLayout from the root itself. It then returns a holder with final
 * fields, or throws naming the first missing id.
 */
package com.naver.series.common.ui.databinding;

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

import com.naver.series.common.ui.R;
import com.naver.series.core.ui.widget.RoundImageView;

public final class ContentsItemLandscapeThumbnailForVerticalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dailyFreeEndDateDescription;

  @NonNull
  public final TextView editedByAdminDescription;

  @NonNull
  public final TextView freeVolumeCountText;

  @NonNull
  public final RoundImageView thumbnailImage;

  /**
   * Refers to the root view itself, the same object getRoot returns; it is not a separate child in
   * the layout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * middleDot1 and middleDot2 are distinct children, found by middle_dot1 and middle_dot2
   * respectively. Neither is optional.
   */
  @NonNull
  public final TextView middleDot1;

  @NonNull
  public final TextView middleDot2;

  @NonNull
  public final ImageView promotionBadge;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final ImageView rightBottomBadge;

  @NonNull
  public final TextView saleVolumeCountDescription;

  @NonNull
  public final TextView synopsisText;

  @NonNull
  public final TextView terminationDescription;

  @NonNull
  public final TextView textFreeVolume;

  @NonNull
  public final TextView titleText;

  private ContentsItemLandscapeThumbnailForVerticalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorText, @NonNull TextView dailyFreeEndDateDescription,
      @NonNull TextView editedByAdminDescription, @NonNull TextView freeVolumeCountText,
      @NonNull RoundImageView thumbnailImage, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView middleDot1, @NonNull TextView middleDot2, @NonNull ImageView promotionBadge,
      @NonNull ImageView propertyBadge, @NonNull ImageView rightBottomBadge,
      @NonNull TextView saleVolumeCountDescription, @NonNull TextView synopsisText,
      @NonNull TextView terminationDescription, @NonNull TextView textFreeVolume,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.dailyFreeEndDateDescription = dailyFreeEndDateDescription;
    this.editedByAdminDescription = editedByAdminDescription;
    this.freeVolumeCountText = freeVolumeCountText;
    this.thumbnailImage = thumbnailImage;
    this.containerLayout = containerLayout;
    this.middleDot1 = middleDot1;
    this.middleDot2 = middleDot2;
    this.promotionBadge = promotionBadge;
    this.propertyBadge = propertyBadge;
    this.rightBottomBadge = rightBottomBadge;
    this.saleVolumeCountDescription = saleVolumeCountDescription;
    this.synopsisText = synopsisText;
    this.terminationDescription = terminationDescription;
    this.textFreeVolume = textFreeVolume;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentsItemLandscapeThumbnailForVerticalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this item's root and not parent. parent still
    // lets the inflater create fitting LayoutParams for it.
    View root = inflater.inflate(R.layout.contents_item_landscape_thumbnail_for_vertical_list, parent, false);
    // Adding to a parent is done here instead of by the inflater. parent must be non-null when
    // attachToParent is true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces as a NullPointerException from bind, after the root may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ContentsItemLandscapeThumbnailForVerticalListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    // Fifteen lookups run in this order, and the first null ends the block. With both
    // promotion_badge and title_text_view missing, only promotion_badge is reported.
    missingId: {
      id = R.id.author_text_view;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.daily_free_end_date_description;
      TextView dailyFreeEndDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (dailyFreeEndDateDescription == null) {
        break missingId;
      }

      id = R.id.edited_by_admin_description;
      TextView editedByAdminDescription = ViewBindings.findChildViewById(rootView, id);
      if (editedByAdminDescription == null) {
        break missingId;
      }

      id = R.id.free_volume_count_text_view;
      TextView freeVolumeCountText = ViewBindings.findChildViewById(rootView, id);
      if (freeVolumeCountText == null) {
        break missingId;
      }

      // The thumbnail lookup expects a RoundImageView. A child of another type with this id fails
      // with ClassCastException rather than the missing-view message.
      id = R.id.imageview_home_list_item_thumbnail;
      RoundImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // Obtained by casting the root, not by lookup, so id stays at
      // imageview_home_list_item_thumbnail and this step cannot raise a missing-view error. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining ten
      // lookups.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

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

      id = R.id.promotion_badge;
      ImageView promotionBadge = ViewBindings.findChildViewById(rootView, id);
      if (promotionBadge == null) {
        break missingId;
      }

      id = R.id.property_badge;
      ImageView propertyBadge = ViewBindings.findChildViewById(rootView, id);
      if (propertyBadge == null) {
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

      id = R.id.synopsis_text_view;
      TextView synopsisText = ViewBindings.findChildViewById(rootView, id);
      if (synopsisText == null) {
        break missingId;
      }

      id = R.id.termination_description;
      TextView terminationDescription = ViewBindings.findChildViewById(rootView, id);
      if (terminationDescription == null) {
        break missingId;
      }

      id = R.id.text_free_volume;
      TextView textFreeVolume = ViewBindings.findChildViewById(rootView, id);
      if (textFreeVolume == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, which yields the same object as
      // containerLayout.
      return new ContentsItemLandscapeThumbnailForVerticalListBinding((ConstraintLayout) rootView,
          authorText, dailyFreeEndDateDescription, editedByAdminDescription, freeVolumeCountText,
          thumbnailImage, containerLayout, middleDot1, middleDot2, promotionBadge, propertyBadge,
          rightBottomBadge, saleVolumeCountDescription, synopsisText, terminationDescription,
          textFreeVolume, titleText);
    }
    // id holds the last id assigned before the break, so the name is that of the failing child.
    // getResourceName gives the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
