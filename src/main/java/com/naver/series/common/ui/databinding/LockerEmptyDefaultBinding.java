/*
 * Inflates or binds an empty-state layout with an image and a title text. inflate creates the view
 * tree and optionally attaches it, then bind looks up both children by ID and throws, naming the
 * first missing one. Unlike the other fields, container involves no lookup: it is the root itself.
 * The root must be a ConstraintLayout.
 */
package com.naver.series.common.ui.databinding;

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

import com.naver.series.common.ui.R;

public final class LockerEmptyDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView emptyImage;

  /**
   * Refers to the same object as rootLayout, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView emptyTextTitle;

  private LockerEmptyDefaultBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView emptyImage, @NonNull ConstraintLayout container,
      @NonNull TextView emptyTextTitle) {
    this.rootLayout = rootLayout;
    this.emptyImage = emptyImage;
    this.container = container;
    this.emptyTextTitle = emptyTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * When attachToParent is true, parent must be non-null; the view is added to it before bind
   * checks the IDs.
   */
  @NonNull
  public static LockerEmptyDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.locker_empty_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockerEmptyDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are missing, only emptyImage is reported.
      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // The root view itself serves as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The container step between the two lookups does not change id, so a failure here reports
      // emptyTextTitle, not the previous ID.
      id = R.id.emptyTextTitle;
      TextView emptyTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextTitle == null) {
        break missingId;
      }

      // rootView is cast twice, once for container and once here; both casts require the root to
      // be a ConstraintLayout, and the first would already have thrown a ClassCastException
      // otherwise.
      return new LockerEmptyDefaultBinding((ConstraintLayout) rootView, emptyImage, container,
          emptyTextTitle);
    }
    // Only two IDs can reach here, emptyImage and emptyTextTitle, since container is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
