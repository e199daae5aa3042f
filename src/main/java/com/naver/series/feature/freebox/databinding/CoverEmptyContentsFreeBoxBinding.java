/*
 * Typed handle on the cover_empty_contents_free_box layout, holding its image and title views. Use
 * inflate to create a new copy, or bind to wrap a root that has already been inflated. bind checks
 * for each required child and stops at the first one that is missing.
 */
package com.naver.series.feature.freebox.databinding;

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

import com.naver.series.feature.freebox.R;

public final class CoverEmptyContentsFreeBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView emptyTextTitle;

  private CoverEmptyContentsFreeBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyImage, @NonNull ConstraintLayout container,
      @NonNull TextView emptyTextTitle) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.container = container;
    this.emptyTextTitle = emptyTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverEmptyContentsFreeBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. Passing parent still gives the root layout params that match the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.cover_empty_contents_free_box, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverEmptyContentsFreeBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // naming the view that was missing.
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // The container is the root view itself, so it is taken by cast rather than looked up. It is
      // the same object as rootView.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.empty_text_title;
      TextView emptyTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextTitle == null) {
        break missingId;
      }

      return new CoverEmptyContentsFreeBoxBinding((ConstraintLayout) rootView, emptyImage,
          container, emptyTextTitle);
    }
    // Turns the id into its resource name for the message. Everything after this line always
    // throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
