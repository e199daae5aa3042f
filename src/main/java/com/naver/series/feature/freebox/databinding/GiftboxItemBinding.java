/*
 * Typed handle on one giftbox_item row. It holds the thumbnail, the text views, the property
 * badge, a ComposeView for the receive control and a nested free-volume badge binding. Use inflate
 * for a fresh row, or bind to wrap a root that has already been inflated. bind checks each
 * required child in a fixed order and throws on the first one missing.
 */
package com.naver.series.feature.freebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.databinding.CommonItemBadgeBottomBinding;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.feature.freebox.R;

/**
 * Binds one giftbox_item row. Most field names drop the textview_ or imageview_ prefix of their
 * ids; for example, textviewGiftboxTitle comes from textview_giftbox_title.
 */
public final class GiftboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView embedded in the row. This binding only finds it and gives it no content.
   */
  @NonNull
  public final ComposeView composeViewGiftboxReceive;

  /**
   * Nested binding for the included badge layout, built through CommonItemBadgeBottomBinding.bind.
   */
  @NonNull
  public final CommonItemBadgeBottomBinding freeVolumeBadge;

  @NonNull
  public final RoundImageView giftboxThumbnail;

  /**
   * The row root itself, the same object as rootView and what getRoot() returns, typed as a public
   * field.
   */
  @NonNull
  public final ConstraintLayout giftboxContainer;

  @NonNull
  public final ConstraintLayout layoutGiftboxTitle;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final TextView giftboxDescription;

  @NonNull
  public final TextView giftboxGenreAndAuthor;

  @NonNull
  public final TextView giftboxReceiveCount;

  @NonNull
  public final TextView textviewGiftboxTitle;

  private GiftboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewGiftboxReceive,
      @NonNull CommonItemBadgeBottomBinding freeVolumeBadge,
      @NonNull RoundImageView giftboxThumbnail, @NonNull ConstraintLayout giftboxContainer,
      @NonNull ConstraintLayout layoutGiftboxTitle, @NonNull ImageView propertyBadge,
      @NonNull TextView giftboxDescription, @NonNull TextView giftboxGenreAndAuthor,
      @NonNull TextView giftboxReceiveCount, @NonNull TextView textviewGiftboxTitle) {
    this.rootView = rootView;
    this.composeViewGiftboxReceive = composeViewGiftboxReceive;
    this.freeVolumeBadge = freeVolumeBadge;
    this.giftboxThumbnail = giftboxThumbnail;
    this.giftboxContainer = giftboxContainer;
    this.layoutGiftboxTitle = layoutGiftboxTitle;
    this.propertyBadge = propertyBadge;
    this.giftboxDescription = giftboxDescription;
    this.giftboxGenreAndAuthor = giftboxGenreAndAuthor;
    this.giftboxReceiveCount = giftboxReceiveCount;
    this.textviewGiftboxTitle = textviewGiftboxTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.giftbox_item, parent, false);
    // With attachToParent true, parent must not be null. When it is false, as is usual for list
    // rows, attaching is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftboxItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the id of the first missing view to
    // report.
    missingId: {
      id = R.id.compose_view_giftbox_receive;
      ComposeView composeViewGiftboxReceive = ViewBindings.findChildViewById(rootView, id);
      if (composeViewGiftboxReceive == null) {
        break missingId;
      }

      id = R.id.free_volume_badge;
      View freeVolumeBadge = ViewBindings.findChildViewById(rootView, id);
      if (freeVolumeBadge == null) {
        break missingId;
      }
      // The included badge is bound at once. A child missing inside it throws from that bind, with
      // its own id.
      CommonItemBadgeBottomBinding binding_freeVolumeBadge = CommonItemBadgeBottomBinding.bind(freeVolumeBadge);

      id = R.id.imageview_giftbox_thumbnail;
      // Thumbnail lookup under imageview_giftbox_thumbnail. The field drops the imageview_ part of
      // the id.
      RoundImageView giftboxThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (giftboxThumbnail == null) {
        break missingId;
      }

      // The container is the root, not a child, so it is cast instead of searched for.
      ConstraintLayout giftboxContainer = (ConstraintLayout) rootView;

      id = R.id.layout_giftbox_title;
      ConstraintLayout layoutGiftboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftboxTitle == null) {
        break missingId;
      }

      id = R.id.property_badge;
      ImageView propertyBadge = ViewBindings.findChildViewById(rootView, id);
      if (propertyBadge == null) {
        break missingId;
      }

      id = R.id.textview_giftbox_description;
      TextView giftboxDescription = ViewBindings.findChildViewById(rootView, id);
      if (giftboxDescription == null) {
        break missingId;
      }

      id = R.id.textview_giftbox_genre_and_author;
      TextView giftboxGenreAndAuthor = ViewBindings.findChildViewById(rootView, id);
      if (giftboxGenreAndAuthor == null) {
        break missingId;
      }

      id = R.id.textview_giftbox_receive_count;
      TextView giftboxReceiveCount = ViewBindings.findChildViewById(rootView, id);
      if (giftboxReceiveCount == null) {
        break missingId;
      }

      id = R.id.textview_giftbox_title;
      TextView textviewGiftboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftboxTitle == null) {
        break missingId;
      }

      // Receives the root twice, once as rootView and once as giftboxContainer. A root that is not
      // a ConstraintLayout would already have failed at the earlier cast.
      return new GiftboxItemBinding((ConstraintLayout) rootView, composeViewGiftboxReceive,
          binding_freeVolumeBadge, giftboxThumbnail, giftboxContainer, layoutGiftboxTitle,
          propertyBadge, giftboxDescription, giftboxGenreAndAuthor, giftboxReceiveCount,
          textviewGiftboxTitle);
    }
    // Reached only by a break, and always throws with the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
