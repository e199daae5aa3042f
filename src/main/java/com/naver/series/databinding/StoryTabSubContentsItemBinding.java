/*
 * Wraps the story_tab_sub_contents_item layout: a ConstraintLayout holding a contents container, a
 * thumbnail and six text views. inflate creates the layout, and bind looks up each child by id and
 * builds the binding only when all eight are present. Otherwise bind throws a NullPointerException
 * that names the first missing id. The binding keeps no state beyond the view references, so an
 * instance stays tied to the view tree it was bound to.
 */
package com.naver.series.databinding;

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

import com.naver.series.R;

/**
 * View binding for story_tab_sub_contents_item: one sub work of a story tab section.
 */
public final class StoryTabSubContentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final ConstraintLayout contentsContainer;

  @NonNull
  public final ImageView imageviewThumbnail;

  @NonNull
  public final TextView textviewContentsTitle;

  @NonNull
  public final TextView textviewServiceType;

  @NonNull
  public final TextView textviewMiddleDot;

  @NonNull
  public final TextView textviewAuthor;

  @NonNull
  public final TextView textviewDownloadCount;

  /**
   * Private so that bind is the only way in; it runs after every lookup returned a view, so no
   * field is null.
   */
  private StoryTabSubContentsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textviewTitle, @NonNull ConstraintLayout contentsContainer, @NonNull ImageView imageviewThumbnail, @NonNull TextView textviewContentsTitle, @NonNull TextView textviewServiceType, @NonNull TextView textviewMiddleDot, @NonNull TextView textviewAuthor, @NonNull TextView textviewDownloadCount) {
    this.rootView = rootView;
    this.textviewTitle = textviewTitle;
    this.contentsContainer = contentsContainer;
    this.imageviewThumbnail = imageviewThumbnail;
    this.textviewContentsTitle = textviewContentsTitle;
    this.textviewServiceType = textviewServiceType;
    this.textviewMiddleDot = textviewMiddleDot;
    this.textviewAuthor = textviewAuthor;
    this.textviewDownloadCount = textviewDownloadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryTabSubContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryTabSubContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater would return the parent rather than the
    // layout's root, and bind needs the root; attaching is done below only when asked, and a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.story_tab_sub_contents_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryTabSubContentsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it searches, so on break id names the view that failed. For
    // example, if textview_service_type is absent, the message is the prefix followed by its full
    // name in package:type/entry form, and the last three ids are never checked.
    missingId: {
      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.contents_container;
      ConstraintLayout contentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentsContainer == null) {
        break missingId;
      }

      id = R.id.imageview_thumbnail;
      ImageView imageviewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageviewThumbnail == null) {
        break missingId;
      }

      id = R.id.textview_contents_title;
      TextView textviewContentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewContentsTitle == null) {
        break missingId;
      }

      id = R.id.textview_service_type;
      TextView textviewServiceType = ViewBindings.findChildViewById(rootView, id);
      if (textviewServiceType == null) {
        break missingId;
      }

      id = R.id.textview_middle_dot;
      TextView textviewMiddleDot = ViewBindings.findChildViewById(rootView, id);
      if (textviewMiddleDot == null) {
        break missingId;
      }

      id = R.id.textview_author;
      TextView textviewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textviewAuthor == null) {
        break missingId;
      }

      id = R.id.textview_download_count;
      TextView textviewDownloadCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewDownloadCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException.
      return new StoryTabSubContentsItemBinding((ConstraintLayout) rootView, textviewTitle, contentsContainer, imageviewThumbnail, textviewContentsTitle, textviewServiceType, textviewMiddleDot, textviewAuthor, textviewDownloadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
