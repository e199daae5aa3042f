/*
 * Wraps the views of the story_tab_image_item layout. Both inflate overloads pass the new root to
 * bind, which looks up the image_root container and then the image view, and fails at once if
 * either is absent. The returned object holds the FrameLayout root and both children.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

/**
 * View binding for story_tab_image_item: an image whose ratio is set by the story tab section.
 */
public final class StoryTabImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout imageRoot;

  @NonNull
  public final ImageView image;

  /**
   * Private, so bind is the only way to create one, and only after both lookups returned views.
   */
  private StoryTabImageItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout imageRoot, @NonNull ImageView image) {
    this.rootView = rootView;
    this.imageRoot = imageRoot;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryTabImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryTabImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs;
    // attaching is done below only when asked, and a true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.story_tab_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryTabImageItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits with id holding the first id not found; for example, if image_root
    // exists but image does not, id ends as R.id.image and the message names that resource.
    missingId: {
      id = R.id.image_root;
      ConstraintLayout imageRoot = ViewBindings.findChildViewById(rootView, id);
      if (imageRoot == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new StoryTabImageItemBinding((FrameLayout) rootView, imageRoot, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
