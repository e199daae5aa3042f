/*
 * Gives typed access to the views of one contents_item_locker_favorite row: a thumbnail, title and
 * author texts, an alarm image, a caption layout, two dot separators, image and text badges, and
 * volume-count and termination texts. inflate builds the row under an optional parent and passes
 * it to bind. bind resolves the thirteen children by id in a fixed order and wraps them with the
 * root, or throws naming the first id it could not find. Only the three-argument inflate exists,
 * so every caller chooses the parent and the attach behavior.
 */
package com.naver.series.feature.locker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.feature.locker.R;

public final class ContentsItemLockerFavoriteBinding implements ViewBinding {
  /**
   * The row root returned by getRoot; bind fills it by casting the inflated view to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView layoutAlarm;

  public final ConstraintLayout captionLayout;

  public final TextView middleDot;

  /**
   * middleDot and middleDot2 are looked up under separate ids, so both must exist in the layout
   * for bind to succeed.
   */
  public final TextView middleDot2;

  public final ImageView propertyBadge;

  public final ImageView rightBottomBadge;

  public final TextView saveVolumeCountDescription;

  public final TextView textExtraBadge;

  public final TextView freeVolumeCountText;

  public final TextView textTermination;

  public final TextView authorText;

  public final TextView textviewTitle;

  public final RoundImageView thumbnail;

  private ContentsItemLockerFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView layoutAlarm, @NonNull ConstraintLayout captionLayout,
      @NonNull TextView middleDot, @NonNull TextView middleDot2, @NonNull ImageView propertyBadge,
      @NonNull ImageView rightBottomBadge, @NonNull TextView saveVolumeCountDescription,
      @NonNull TextView textExtraBadge, @NonNull TextView freeVolumeCountText,
      @NonNull TextView textTermination, @NonNull TextView authorText, @NonNull TextView textviewTitle,
      @NonNull RoundImageView thumbnail) {
    this.rootView = rootView;
    this.layoutAlarm = layoutAlarm;
    this.captionLayout = captionLayout;
    this.middleDot = middleDot;
    this.middleDot2 = middleDot2;
    this.propertyBadge = propertyBadge;
    this.rightBottomBadge = rightBottomBadge;
    this.saveVolumeCountDescription = saveVolumeCountDescription;
    this.textExtraBadge = textExtraBadge;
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
  public static ContentsItemLockerFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the row itself, which bind needs, while a given
    // parent still provides layout params. With attachToParent false the row comes back detached,
    // as a RecyclerView adapter needs, because the list attaches rows itself.
    View root = inflater.inflate(R.layout.contents_item_locker_favorite, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentsItemLockerFavoriteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor; a full match returns
    // from inside it.
    missingId: {
      // Lookups run in this order, so when several children are missing, only the first is
      // reported. For example, with both layout_alarm and thumbnail absent, the message names
      // layout_alarm.
      id = R.id.layout_alarm;
      AppCompatImageView layoutAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarm == null) {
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

      id = R.id.save_volume_count_description;
      TextView saveVolumeCountDescription = ViewBindings.findChildViewById(rootView, id);
      if (saveVolumeCountDescription == null) {
        break missingId;
      }

      id = R.id.text_extra_badge;
      TextView textExtraBadge = ViewBindings.findChildViewById(rootView, id);
      if (textExtraBadge == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ContentsItemLockerFavoriteBinding((ConstraintLayout) rootView, layoutAlarm,
          captionLayout, middleDot, middleDot2, propertyBadge, rightBottomBadge,
          saveVolumeCountDescription, textExtraBadge, freeVolumeCountText, textTermination, authorText,
          textviewTitle, thumbnail);
    }
    // Reached only after a break. The id of the failed lookup is turned into its resource name;
    // for a missing thumbnail, the message ends with the thumbnail id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
