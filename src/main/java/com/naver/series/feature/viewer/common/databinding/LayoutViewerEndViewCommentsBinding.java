/*
 * Wraps the viewer end-view comments layout, exposing its ConstraintLayout root, an inner comment
 * section, and the comment text, empty-state, label, count and more views. It offers only bind, so
 * the caller passes a view that is already inflated. bind looks up the six children by ID in order
 * and throws a NullPointerException naming the first one absent.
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

public final class LayoutViewerEndViewCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout sectionCommentContent;

  /**
   * commentContent and commentEmpty come from textview_comment_content and textview_comment_empty,
   * and both must be TextViews.
   */
  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentEmpty;

  @NonNull
  public final TextView viewerEndComment;

  @NonNull
  public final TextView viewerEndCommentCount;

  /**
   * Unlike the other comment children, the more control is an ImageView.
   */
  @NonNull
  public final ImageView viewerEndCommentMore;

  private LayoutViewerEndViewCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sectionCommentContent, @NonNull TextView commentContent,
      @NonNull TextView commentEmpty, @NonNull TextView viewerEndComment,
      @NonNull TextView viewerEndCommentCount, @NonNull ImageView viewerEndCommentMore) {
    this.rootView = rootView;
    this.sectionCommentContent = sectionCommentContent;
    this.commentContent = commentContent;
    this.commentEmpty = commentEmpty;
    this.viewerEndComment = viewerEndComment;
    this.viewerEndCommentCount = viewerEndCommentCount;
    this.viewerEndCommentMore = viewerEndCommentMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewerEndViewCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is section_comment_content, then the five textview_ IDs for content, empty,
      // comment, count and more; the earliest missing one is reported.
      id = R.id.section_comment_content;
      ConstraintLayout sectionCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionCommentContent == null) {
        break missingId;
      }

      id = R.id.textview_comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.textview_comment_empty;
      TextView commentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (commentEmpty == null) {
        break missingId;
      }

      id = R.id.textview_viewer_end_comment;
      TextView viewerEndComment = ViewBindings.findChildViewById(rootView, id);
      if (viewerEndComment == null) {
        break missingId;
      }

      id = R.id.textview_viewer_end_comment_count;
      TextView viewerEndCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (viewerEndCommentCount == null) {
        break missingId;
      }

      id = R.id.textview_viewer_end_comment_more;
      ImageView viewerEndCommentMore = ViewBindings.findChildViewById(rootView, id);
      if (viewerEndCommentMore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found, so a wrong
      // root type surfaces as a ClassCastException.
      return new LayoutViewerEndViewCommentsBinding((ConstraintLayout) rootView,
          sectionCommentContent, commentContent, commentEmpty, viewerEndComment,
          viewerEndCommentCount, viewerEndCommentMore);
    }
    // getResourceName gives the failed ID's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
