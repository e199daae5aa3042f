/*
 * Holds the views of a large portrait-thumbnail item for horizontal lists: thumbnail, title,
 * author, a description, sale and free-volume texts, a middle dot and a today-end text. inflate
 * creates the layout under an optional parent and passes its root to bind. bind resolves nine
 * children in a fixed order and reuses the root as containerLayout. It then returns a holder with
 * final fields, or throws naming the first missing id.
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

public final class ContentsItemLargePortraitThumbnailForHorizontalListBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView description;

  /**
   * The same RoundConstraintLayout instance as the root; there is no separate container child.
   */
  @NonNull
  public final RoundConstraintLayout containerLayout;

  @NonNull
  public final TextView middleDot;

  @NonNull
  public final TextView saleVolumeCountDescription;

  @NonNull
  public final TextView textFreeVolume;

  @NonNull
  public final TextView textFreeVolumeCount;

  /**
   * Typed as a plain ImageView, so any ImageView subclass with this id is accepted.
   */
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView todayEnd;

  private ContentsItemLargePortraitThumbnailForHorizontalListBinding(
      @NonNull RoundConstraintLayout rootView, @NonNull TextView authorName,
      @NonNull TextView description, @NonNull RoundConstraintLayout containerLayout,
      @NonNull TextView middleDot, @NonNull TextView saleVolumeCountDescription,
      @NonNull TextView textFreeVolume, @NonNull TextView textFreeVolumeCount,
      @NonNull ImageView thumbnail, @NonNull TextView titleName, @NonNull TextView todayEnd) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.description = description;
    this.containerLayout = containerLayout;
    this.middleDot = middleDot;
    this.saleVolumeCountDescription = saleVolumeCountDescription;
    this.textFreeVolume = textFreeVolume;
    this.textFreeVolumeCount = textFreeVolumeCount;
    this.thumbnail = thumbnail;
    this.titleName = titleName;
    this.todayEnd = todayEnd;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentsItemLargePortraitThumbnailForHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated item root as the return value for bind. parent, if
    // given, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.contents_item_large_portrait_thumbnail_for_horizontal_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentsItemLargePortraitThumbnailForHorizontalListBinding bind(
      @NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    // Lookups run from author_name to today_end. If description and today_end are both missing,
    // the break fires at description and that is the id reported.
    missingId: {
      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Comes from casting the root, not from a lookup, so it adds no missing-view case and leaves
      // id unchanged. A root of another type throws ClassCastException before the seven lookups
      // that follow.
      RoundConstraintLayout containerLayout = (RoundConstraintLayout) rootView;

      id = R.id.middle_dot;
      TextView middleDot = ViewBindings.findChildViewById(rootView, id);
      if (middleDot == null) {
        break missingId;
      }

      id = R.id.sale_volume_count_description;
      TextView saleVolumeCountDescription = ViewBindings.findChildViewById(rootView, id);
      if (saleVolumeCountDescription == null) {
        break missingId;
      }

      id = R.id.text_free_volume;
      TextView textFreeVolume = ViewBindings.findChildViewById(rootView, id);
      if (textFreeVolume == null) {
        break missingId;
      }

      id = R.id.text_free_volume_count;
      TextView textFreeVolumeCount = ViewBindings.findChildViewById(rootView, id);
      if (textFreeVolumeCount == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.today_end;
      TextView todayEnd = ViewBindings.findChildViewById(rootView, id);
      if (todayEnd == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is passed both as rootView and as
      // containerLayout.
      return new ContentsItemLargePortraitThumbnailForHorizontalListBinding(
          (RoundConstraintLayout) rootView, authorName, description, containerLayout, middleDot,
          saleVolumeCountDescription, textFreeVolume, textFreeVolumeCount, thumbnail, titleName,
          todayEnd);
    }
    // Converts the failing id to its resource name so the exception text identifies the child by
    // name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
