/*
 * Binds the default_empty_contents layout, a ConstraintLayout root holding an image and a message
 * text. The root is exposed both through getRoot and as coverEmptyContents, and only the image and
 * the message are looked up. CommonListAndHeaderFragmentBinding wraps its empty-state include with
 * this class.
 */
package com.naver.series.core.ui.databinding;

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

import com.naver.series.core.ui.R;

public final class DefaultEmptyContentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coverEmptyContents;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyMessage;

  private DefaultEmptyContentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coverEmptyContents, @NonNull ImageView emptyImage,
      @NonNull TextView emptyMessage) {
    this.rootView = rootView;
    this.coverEmptyContents = coverEmptyContents;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultEmptyContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so the root is neither attached nor given a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultEmptyContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.default_empty_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultEmptyContentsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before id is set. Every break below follows an assignment to id.
      ConstraintLayout coverEmptyContents = (ConstraintLayout) rootView;

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      return new DefaultEmptyContentsBinding((ConstraintLayout) rootView, coverEmptyContents,
          emptyImage, emptyMessage);
    }
    // Reached only when empty_image or empty_message is missing, checked in that order; if both
    // are missing, empty_image is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
