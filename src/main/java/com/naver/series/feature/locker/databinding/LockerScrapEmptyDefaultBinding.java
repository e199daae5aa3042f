/*
 * Binds the empty-state layout of the scrap list: bind looks up an image and two text views under
 * a given root and keeps them, together with the root. A lookup that finds nothing stops the
 * search and throws, naming the id that was not found. The root serves both as rootView and as
 * contentLayout, so the two fields hold the same object.
 */
package com.naver.series.feature.locker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.locker.R;

public final class LockerScrapEmptyDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ImageView imageViewEmpty;

  private LockerScrapEmptyDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewEmpty, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
    this.imageViewEmpty = imageViewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockerScrapEmptyDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for, so the code after the block can name it.
    missingId: {
      id = R.id.imageview_empty;
      ImageView imageViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmpty == null) {
        break missingId;
      }

      // Cast without a check: a root that is not a ConstraintLayout fails here with a
      // ClassCastException, before the other lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.textview_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new LockerScrapEmptyDefaultBinding(contentLayout, imageViewEmpty, contentLayout,
          textViewDescription, textViewTitle);
    }
    // Turns the last tried id into its resource name, so the error names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
