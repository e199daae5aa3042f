/*
 * Turns the inflated horizontal-list portrait thumbnail item layout into one object with a typed
 * field for each child view. inflate creates the layout unattached, adds it to the parent only
 * when asked, and passes the new view to bind. bind looks up six child ids in a fixed order and
 * then calls the private constructor. If any child is missing, it throws a NullPointerException
 * that names that id, so a binding is only returned with every field filled.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;
import com.naver.series.core.ui.widget.RoundImageView;

public final class ContentsItemPortraitThumbnailForHorizontalListBinding implements ViewBinding {
  /**
   * The inflated layout itself, returned by getRoot. bind requires the root to be a
   * ConstraintLayout.
   */
  private final ConstraintLayout root;

  public final TextView descriptionTextView;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it is the same object that
   * getRoot returns.
   */
  public final ConstraintLayout container;

  public final ImageView propertyBadge;

  public final RoundImageView rightBottomBadge;

  public final TextView textFreeVolume;

  public final RoundImageView thumbnailImageView;

  public final TextView titleTextView;

  private ContentsItemPortraitThumbnailForHorizontalListBinding(ConstraintLayout root,
      TextView descriptionTextView, ConstraintLayout container,
      ImageView propertyBadge, RoundImageView rightBottomBadge,
      TextView textFreeVolume, RoundImageView thumbnailImageView,
      TextView titleTextView) {
    this.root = root;
    this.descriptionTextView = descriptionTextView;
    this.container = container;
    this.propertyBadge = propertyBadge;
    this.rightBottomBadge = rightBottomBadge;
    this.textFreeVolume = textFreeVolume;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ContentsItemPortraitThumbnailForHorizontalListBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params, and attaching is
    // done by hand below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.contents_item_portrait_thumbnail_for_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentsItemPortraitThumbnailForHorizontalListBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view exception below.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.property_badge;
      ImageView propertyBadge = ViewBindings.findChildViewById(rootView, id);
      if (propertyBadge == null) {
        break missingId;
      }

      id = R.id.right_bottom_badge;
      RoundImageView rightBottomBadge = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomBadge == null) {
        break missingId;
      }

      id = R.id.text_free_volume;
      TextView textFreeVolume = ViewBindings.findChildViewById(rootView, id);
      if (textFreeVolume == null) {
        break missingId;
      }

      id = R.id.thumbnail_image_view;
      RoundImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ContentsItemPortraitThumbnailForHorizontalListBinding((ConstraintLayout) rootView,
          descriptionTextView, container, propertyBadge, rightBottomBadge, textFreeVolume,
          thumbnailImageView, titleTextView);
    }
    // getResourceName returns the full "package:type/entry" form. If text_free_volume were the
    // first missing child, the message would end with ":id/text_free_volume" after the package
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
