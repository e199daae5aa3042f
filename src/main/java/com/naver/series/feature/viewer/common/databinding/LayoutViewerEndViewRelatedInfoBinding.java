/*
 * Gives typed access to the related info section: a ConstraintLayout root with a center row, a
 * description, a badge and a more icon in an icon container, a participation text, and a title in
 * a title container. bind looks up each child by id in order and throws an exception naming the
 * first one missing. It also exposes the root itself as rootLayout. The result holds only non-null
 * views.
 */
package com.naver.series.feature.viewer.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.common.R;

/**
 * The meta binding creates this from its layout_related_info view. The icon_more id also appears
 * in other section bindings, but each bind searches only under its own root, so those ids do not
 * clash.
 */
public final class LayoutViewerEndViewRelatedInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout centerRow;

  /**
   * This refers to the same view as the private rootView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconBadge;

  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final TextView textParticipation;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  private LayoutViewerEndViewRelatedInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerRow, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView description, @NonNull ImageView iconBadge,
      @NonNull ConstraintLayout iconContainer, @NonNull ImageView iconMore,
      @NonNull TextView textParticipation, @NonNull TextView title,
      @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.centerRow = centerRow;
    this.rootLayout = rootLayout;
    this.description = description;
    this.iconBadge = iconBadge;
    this.iconContainer = iconContainer;
    this.iconMore = iconMore;
    this.textParticipation = textParticipation;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups follow field order, skipping rootLayout, which comes from the root. The first
   * absent id in that order is the one reported.
   */
  @NonNull
  public static LayoutViewerEndViewRelatedInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.center_row;
      ConstraintLayout centerRow = ViewBindings.findChildViewById(rootView, id);
      if (centerRow == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it cannot trigger the missing-id path. It
      // runs only after center_row is found. When center_row is present and the root is not a
      // ConstraintLayout, a ClassCastException is thrown here, before the remaining ids are
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon_badge;
      ImageView iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      id = R.id.icon_container;
      ConstraintLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.text_participation;
      TextView textParticipation = ViewBindings.findChildViewById(rootView, id);
      if (textParticipation == null) {
        break missingId;
      }

      // title is a common id name. The lookup succeeds on the first matching view under this root,
      // so the layout must give title to the TextView meant here.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and rootLayout point to the same
      // view.
      return new LayoutViewerEndViewRelatedInfoBinding((ConstraintLayout) rootView, centerRow,
          rootLayout, description, iconBadge, iconContainer, iconMore, textParticipation, title,
          titleContainer);
    }
    // At this point id holds the first missing id, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
