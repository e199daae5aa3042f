/*
 * Gives typed access to the views of the contents_item_daily_free_participation layout: a
 * ConstraintLayout root and eleven required children. inflate builds the view tree and passes its
 * root to bind. bind resolves every child by id in a fixed order and then calls the private
 * constructor, so an instance only exists once all eleven were found. Every field is final and set
 * once, so callers can read the views without null checks, and getRoot hands out the root for
 * adding to a parent.
 */
package com.naver.series.feature.dailyfree.databinding;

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
import com.naver.series.feature.dailyfree.R;

public final class ContentsItemDailyFreeParticipationBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; outside code reaches it only through getRoot, which
   * returns the same object every time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView badgeExclusive;

  @NonNull
  public final ConstraintLayout containerDate;

  @NonNull
  public final ImageView imageViewRightArrow;

  /**
   * Typed as the project's RoundImageView. If the layout used a plain ImageView for this id, bind
   * would throw ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final RoundImageView imageviewTitleThumbnail;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView textviewDailyFreePeriod;

  @NonNull
  public final TextView textviewMiddleDot;

  @NonNull
  public final TextView textviewStartDate;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * bind's null checks.
   */
  private ContentsItemDailyFreeParticipationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorName, @NonNull ImageView badgeExclusive,
      @NonNull ConstraintLayout containerDate, @NonNull ImageView imageViewRightArrow,
      @NonNull RoundImageView imageviewTitleThumbnail, @NonNull ImageView propertyBadge,
      @NonNull ConstraintLayout textContainer, @NonNull TextView textviewDailyFreePeriod,
      @NonNull TextView textviewMiddleDot, @NonNull TextView textviewStartDate,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.badgeExclusive = badgeExclusive;
    this.containerDate = containerDate;
    this.imageViewRightArrow = imageViewRightArrow;
    this.imageviewTitleThumbnail = imageviewTitleThumbnail;
    this.propertyBadge = propertyBadge;
    this.textContainer = textContainer;
    this.textviewDailyFreePeriod = textviewDailyFreePeriod;
    this.textviewMiddleDot = textviewMiddleDot;
    this.textviewStartDate = textviewStartDate;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentsItemDailyFreeParticipationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in only to resolve the root's layout_ attributes, and attachment is always
    // false here. Passing true would make inflate return the parent instead, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.contents_item_daily_free_participation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; attaching happens before bind, so a missing child still throws after
    // the view is already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentsItemDailyFreeParticipationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding that child's id, and the successful path
    // returns before the throw. For example, if author_name is found but badge_exclusive is not,
    // id ends as R.id.badge_exclusive and no later lookup runs.
    missingId: {
      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.badge_exclusive;
      ImageView badgeExclusive = ViewBindings.findChildViewById(rootView, id);
      if (badgeExclusive == null) {
        break missingId;
      }

      id = R.id.container_date;
      ConstraintLayout containerDate = ViewBindings.findChildViewById(rootView, id);
      if (containerDate == null) {
        break missingId;
      }

      id = R.id.imageview_right_arrow;
      ImageView imageViewRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightArrow == null) {
        break missingId;
      }

      id = R.id.imageview_title_thumbnail;
      RoundImageView imageviewTitleThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTitleThumbnail == null) {
        break missingId;
      }

      id = R.id.property_badge;
      ImageView propertyBadge = ViewBindings.findChildViewById(rootView, id);
      if (propertyBadge == null) {
        break missingId;
      }

      id = R.id.text_container;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.textview_daily_free_period;
      TextView textviewDailyFreePeriod = ViewBindings.findChildViewById(rootView, id);
      if (textviewDailyFreePeriod == null) {
        break missingId;
      }

      id = R.id.textview_middle_dot;
      TextView textviewMiddleDot = ViewBindings.findChildViewById(rootView, id);
      if (textviewMiddleDot == null) {
        break missingId;
      }

      id = R.id.textview_start_date;
      TextView textviewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewStartDate == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A different root type throws ClassCastException, and
      // only after every child lookup has succeeded.
      return new ContentsItemDailyFreeParticipationBinding((ConstraintLayout) rootView, authorName,
          badgeExclusive, containerDate, imageViewRightArrow, imageviewTitleThumbnail,
          propertyBadge, textContainer, textviewDailyFreePeriod, textviewMiddleDot,
          textviewStartDate, textviewTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing badge_exclusive is reported
    // with a name ending in id/badge_exclusive.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it reaches whoever called inflate or bind without a declared
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
