/*
 * Gives typed access to a settings section whose ConstraintLayout root holds a RecyclerView and a
 * divider view. Only bind is offered, so the view tree must already exist before binding. bind
 * checks both children in order and throws a NullPointerException naming the first missing ID.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class LayoutImageExtractSettingsBackgroundImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView backgroundImageContainer;

  @NonNull
  public final View divider;

  private LayoutImageExtractSettingsBackgroundImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView backgroundImageContainer, @NonNull View divider) {
    this.rootView = rootView;
    this.backgroundImageContainer = backgroundImageContainer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageExtractSettingsBackgroundImageBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and reaches the throw with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.background_image_container;
      RecyclerView backgroundImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new LayoutImageExtractSettingsBackgroundImageBinding((ConstraintLayout) rootView,
          backgroundImageContainer, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
