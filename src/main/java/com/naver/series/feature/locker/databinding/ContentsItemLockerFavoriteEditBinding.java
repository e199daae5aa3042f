/*
 * Gives typed access to the views of one contents_item_locker_favorite_edit row: a selection
 * checkbox, a thumbnail, title and author texts, a caption layout, two dot separators, an
 * extra-badge text, and volume-count and termination texts. inflate creates the row under an
 * optional parent and passes it to bind. bind finds the eleven children by id in order and returns
 * a binding, or throws naming the first missing id. In place of the favorite row's alarm image and
 * two image badges it has a checkbox, and its other ids match the favorite row's, looked up the
 * same way.
 */
package com.naver.series.feature.locker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.feature.locker.R;

public final class ContentsItemLockerFavoriteEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting the inflated root to ConstraintLayout in bind.
   */
  private final ConstraintLayout rootView;

  /**
   * Found under checkbox_recent_read_edit_select_item, so this layout must use that id for bind to
   * succeed.
   */
  public final CheckBox checkBox;

  public final ConstraintLayout captionLayout;

  public final TextView middleDot;

  public final TextView middleDot2;

  public final TextView saveVolumeCountDescription;

  /**
   * Bound to text_extra_badge, the same id the favorite row binding stores as textExtraBadge.
   */
  public final TextView extraBadgeText;

  public final TextView freeVolumeCountText;

  public final TextView textTermination;

  public final TextView authorText;

  public final TextView textviewTitle;

  public final RoundImageView thumbnail;

  private ContentsItemLockerFavoriteEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout captionLayout,
      @NonNull TextView middleDot, @NonNull TextView middleDot2,
      @NonNull TextView saveVolumeCountDescription, @NonNull TextView extraBadgeText,
      @NonNull TextView freeVolumeCountText, @NonNull TextView textTermination,
      @NonNull TextView authorText, @NonNull TextView textviewTitle, @NonNull RoundImageView thumbnail) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.captionLayout = captionLayout;
    this.middleDot = middleDot;
    this.middleDot2 = middleDot2;
    this.saveVolumeCountDescription = saveVolumeCountDescription;
    this.extraBadgeText = extraBadgeText;
    this.freeVolumeCountText = freeVolumeCountText;
    this.textTermination = textTermination;
    this.authorText = authorText;
    this.textviewTitle = textviewTitle;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentsItemLockerFavoriteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the row view itself is returned for bind; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.contents_item_locker_favorite_edit, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentsItemLockerFavoriteEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A failed lookup breaks out here and goes to the throw; a full match returns from inside the
    // block.
    missingId: {
      // The checkbox is looked up first, so if it is missing, its id is the one reported, whatever
      // else is also absent.
      id = R.id.checkbox_recent_read_edit_select_item;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.layout_caption;
      ConstraintLayout captionLayout = ViewBindings.findChildViewById(rootView, id);
      if (captionLayout == null) {
        break missingId;
      }

      id = R.id.middle_dot;
      TextView middleDot = ViewBindings.findChildViewById(rootView, id);
      if (middleDot == null) {
        break missingId;
      }

      id = R.id.middle_dot2;
      TextView middleDot2 = ViewBindings.findChildViewById(rootView, id);
      if (middleDot2 == null) {
        break missingId;
      }

      id = R.id.save_volume_count_description;
      TextView saveVolumeCountDescription = ViewBindings.findChildViewById(rootView, id);
      if (saveVolumeCountDescription == null) {
        break missingId;
      }

      id = R.id.text_extra_badge;
      TextView extraBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (extraBadgeText == null) {
        break missingId;
      }

      id = R.id.text_free_volume_count;
      TextView freeVolumeCountText = ViewBindings.findChildViewById(rootView, id);
      if (freeVolumeCountText == null) {
        break missingId;
      }

      id = R.id.text_termination;
      TextView textTermination = ViewBindings.findChildViewById(rootView, id);
      if (textTermination == null) {
        break missingId;
      }

      id = R.id.textview_author;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RoundImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that root type; a different root throws
      // ClassCastException.
      return new ContentsItemLockerFavoriteEditBinding((ConstraintLayout) rootView, checkBox,
          captionLayout, middleDot, middleDot2, saveVolumeCountDescription, extraBadgeText,
          freeVolumeCountText, textTermination, authorText, textviewTitle, thumbnail);
    }
    // id is the failed lookup's id; its resource name is appended to the message, e.g. a missing
    // title reports textview_title's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
