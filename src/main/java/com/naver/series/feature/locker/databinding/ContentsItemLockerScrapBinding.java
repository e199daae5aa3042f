/*
 * Gives typed access to one contents_item_locker_scrap row: an arrow image, a thumbnail, title and
 * author texts, and a reading-notes count text. inflate builds the row under an optional parent
 * and passes it to bind. bind looks up the five children by id in order and returns a binding, or
 * throws with the first id it could not find.
 */
package com.naver.series.feature.locker.databinding;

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
import com.naver.series.feature.locker.R;

public final class ContentsItemLockerScrapBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the inflated root to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView arrowImage;

  public final RoundImageView imageviewThumbnail;

  public final TextView authorText;

  public final TextView readingNotesCountText;

  public final TextView titleText;

  private ContentsItemLockerScrapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull RoundImageView imageviewThumbnail,
      @NonNull TextView authorText, @NonNull TextView readingNotesCountText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.imageviewThumbnail = imageviewThumbnail;
    this.authorText = authorText;
    this.readingNotesCountText = readingNotesCountText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentsItemLockerScrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the row root that bind expects; a
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.contents_item_locker_scrap, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentsItemLockerScrapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups stop at the first miss and break to the throw; when all five are found, the return
    // inside the block ends the method.
    missingId: {
      id = R.id.imageview_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.imageview_thumbnail;
      RoundImageView imageviewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageviewThumbnail == null) {
        break missingId;
      }

      id = R.id.textview_author;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.textview_reading_notes_count;
      TextView readingNotesCountText = ViewBindings.findChildViewById(rootView, id);
      if (readingNotesCountText == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ContentsItemLockerScrapBinding((ConstraintLayout) rootView, arrowImage,
          imageviewThumbnail, authorText, readingNotesCountText, titleText);
    }
    // id holds the id that failed. For example, with textview_reading_notes_count missing, that
    // id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
