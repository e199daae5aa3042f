/*
 * Declares the views of the contents_item_portrait_thumbnail_for_horizontal_list layout for a
 * portrait thumbnail tile. The views are a thumbnail, two corner badges, title and description
 * texts, and a nested binding for an included bottom badge layout. The class holds no bindable
 * variables, so callers work with the views directly after getting an instance. Every inflate and
 * bind overload funnels into inflateInternal or ViewDataBinding.bind with this layout id, and the
 * shorter ones supply DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;

public abstract class ContentsItemPortraitThumbnailForHorizontalListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ConstraintLayout layoutContentsItem;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final RoundImageView rightBottomBadge;

  @NonNull
  public final RoundImageView thumbnailImageView;

  @NonNull
  public final TextView titleTextView;

  protected ContentsItemPortraitThumbnailForHorizontalListBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LayoutItemBottomBadgeBinding bottomBadge,
      TextView descriptionTextView, ConstraintLayout layoutContentsItem, ImageView propertyBadge,
      RoundImageView rightBottomBadge, RoundImageView thumbnailImageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBadge = bottomBadge;
    this.descriptionTextView = descriptionTextView;
    this.layoutContentsItem = layoutContentsItem;
    this.propertyBadge = propertyBadge;
    this.rightBottomBadge = rightBottomBadge;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ContentsItemPortraitThumbnailForHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the tile comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemPortraitThumbnailForHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ContentsItemPortraitThumbnailForHorizontalListBinding>inflateInternal(inflater, R.layout.contents_item_portrait_thumbnail_for_horizontal_list, null, false, bindingComponent);
  }

  @NonNull
  public static ContentsItemPortraitThumbnailForHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Giving a parent with attachToRoot false yields layout params from that parent while leaving
    // attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemPortraitThumbnailForHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ContentsItemPortraitThumbnailForHorizontalListBinding>inflateInternal(inflater, R.layout.contents_item_portrait_thumbnail_for_horizontal_list, root, attachToRoot, bindingComponent);
  }

  public static ContentsItemPortraitThumbnailForHorizontalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemPortraitThumbnailForHorizontalListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from this layout.
    return (ContentsItemPortraitThumbnailForHorizontalListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.contents_item_portrait_thumbnail_for_horizontal_list);
  }
}
