/*
 * Gives typed access to the next volume section: a RoundConstraintLayout root with a more icon, a
 * thumbnail, and a title with a subtitle. bind looks up the four children by id in a fixed order.
 * It throws an exception naming the first one missing, so a returned binding always has all four
 * set.
 */
package com.naver.series.feature.viewer.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.feature.viewer.common.R;

/**
 * The root type is the custom RoundConstraintLayout. Code that binds a layout whose root is a
 * different view type fails at the cast in bind.
 */
public final class LayoutViewerEndViewNextVolumeInfoBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final RoundImageView thumbnail;

  @NonNull
  public final TextView titleNextContent;

  @NonNull
  public final TextView titleSubNextContent;

  private LayoutViewerEndViewNextVolumeInfoBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView iconMore, @NonNull RoundImageView thumbnail,
      @NonNull TextView titleNextContent, @NonNull TextView titleSubNextContent) {
    this.rootView = rootView;
    this.iconMore = iconMore;
    this.thumbnail = thumbnail;
    this.titleNextContent = titleNextContent;
    this.titleSubNextContent = titleSubNextContent;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The four lookups run in the order icon_more, thumbnail, title_next_content,
   * title_sub_next_content. If, for example, both titles are missing, only title_next_content is
   * reported.
   */
  @NonNull
  public static LayoutViewerEndViewNextVolumeInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labelled block lets each failed check jump to the shared error path below, keeping id
    // set to the view that was not found.
    missingId: {
      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RoundImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title_next_content;
      TextView titleNextContent = ViewBindings.findChildViewById(rootView, id);
      if (titleNextContent == null) {
        break missingId;
      }

      id = R.id.title_sub_next_content;
      TextView titleSubNextContent = ViewBindings.findChildViewById(rootView, id);
      if (titleSubNextContent == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root of the wrong type
      // therefore raises ClassCastException, not the missing-id exception.
      return new LayoutViewerEndViewNextVolumeInfoBinding((RoundConstraintLayout) rootView, iconMore,
          thumbnail, titleNextContent, titleSubNextContent);
    }
    // id is the last value assigned before the break, which is the first missing id in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
