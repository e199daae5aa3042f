/*
 * Gives typed access to the layout_novel_viewer_extract layout: a ConstraintLayout root with two
 * divider views and three TextViews. inflate builds the tree from the resource and delegates to
 * bind. bind resolves the five children in a fixed order and stops at the first one missing,
 * throwing a NullPointerException with that view's resource name. A successful bind yields a
 * binding whose fields all refer to views inside the given root.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class LayoutNovelViewerExtractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerCenter;

  @NonNull
  public final TextView extractImageText;

  @NonNull
  public final TextView extractTextText;

  @NonNull
  public final TextView messageText;

  private LayoutNovelViewerExtractBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View dividerCenter, @NonNull TextView extractImageText,
      @NonNull TextView extractTextText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerCenter = dividerCenter;
    this.extractImageText = extractImageText;
    this.extractTextText = extractTextText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovelViewerExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from the parent
    // without being added yet. The addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_novel_viewer_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovelViewerExtractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_center;
      View dividerCenter = ViewBindings.findChildViewById(rootView, id);
      if (dividerCenter == null) {
        break missingId;
      }

      // Field names differ from the resource names here: textview_extract_image feeds
      // extractImageText, textview_extract_text feeds extractTextText and textview_message feeds
      // messageText.
      id = R.id.textview_extract_image;
      TextView extractImageText = ViewBindings.findChildViewById(rootView, id);
      if (extractImageText == null) {
        break missingId;
      }

      id = R.id.textview_extract_text;
      TextView extractTextText = ViewBindings.findChildViewById(rootView, id);
      if (extractTextText == null) {
        break missingId;
      }

      id = R.id.textview_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LayoutNovelViewerExtractBinding((ConstraintLayout) rootView, divider, dividerCenter,
          extractImageText, extractTextText, messageText);
    }
    // getResourceName turns the numeric ID kept in id into its full resource name, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
