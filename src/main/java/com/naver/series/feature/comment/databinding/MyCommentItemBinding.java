/*
 * Binds the my_comment_item layout, a ConstraintLayout root with one ImageView and eight
 * TextViews, into final fields. inflate creates the item unattached and adds it to a parent only
 * when asked. bind then finds the nine children by id in the order the fields are declared and
 * builds the binding, or stops at the first absent id and throws a NullPointerException carrying
 * that id's resource name.
 */
package com.naver.series.feature.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.comment.R;

public final class MyCommentItemBinding implements ViewBinding {
  /**
   * The item's root view, returned by getRoot; bind casts the view it is given to this type.
   */
  private final ConstraintLayout rootView;

  public final ImageView imageviewDelete;

  public final TextView textviewAntipathyCount;

  public final TextView textviewCommentContents;

  public final TextView textviewContentInfo;

  public final TextView textviewDateTime;

  public final TextView textviewOriginal;

  public final TextView textviewReplyCount;

  public final TextView textviewSympathyCount;

  public final TextView textviewUserId;

  private MyCommentItemBinding(ConstraintLayout rootView,
      ImageView imageviewDelete, TextView textviewAntipathyCount,
      TextView textviewCommentContents, TextView textviewContentInfo,
      TextView textviewDateTime, TextView textviewOriginal,
      TextView textviewReplyCount, TextView textviewSympathyCount,
      TextView textviewUserId) {
    this.rootView = rootView;
    this.imageviewDelete = imageviewDelete;
    this.textviewAntipathyCount = textviewAntipathyCount;
    this.textviewCommentContents = textviewCommentContents;
    this.textviewContentInfo = textviewContentInfo;
    this.textviewDateTime = textviewDateTime;
    this.textviewOriginal = textviewOriginal;
    this.textviewReplyCount = textviewReplyCount;
    this.textviewSympathyCount = textviewSympathyCount;
    this.textviewUserId = textviewUserId;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MyCommentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false still lets the inflater build layout params from
    // it while leaving the view unattached. With true, the view is added at once through addView
    // below.
    View root = inflater.inflate(R.layout.my_comment_item, parent, false);
    // The view is added only after inflating, so bind always receives the item root, never the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyCommentItemBinding bind(View rootView) {
    // Looks up each child view; a missing one breaks out with its id for the error.
    int id;
    // The first failed lookup decides the message. If both textview_date_time and textview_user_id
    // are absent, the break happens at textview_date_time and only that name appears.
    missingId: {
      id = R.id.imageview_delete;
      ImageView imageviewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDelete == null) {
        break missingId;
      }

      id = R.id.textview_antipathy_count;
      TextView textviewAntipathyCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewAntipathyCount == null) {
        break missingId;
      }

      id = R.id.textview_comment_contents;
      TextView textviewCommentContents = ViewBindings.findChildViewById(rootView, id);
      if (textviewCommentContents == null) {
        break missingId;
      }

      id = R.id.textview_content_info;
      TextView textviewContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewContentInfo == null) {
        break missingId;
      }

      id = R.id.textview_date_time;
      TextView textviewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewDateTime == null) {
        break missingId;
      }

      id = R.id.textview_original;
      TextView textviewOriginal = ViewBindings.findChildViewById(rootView, id);
      if (textviewOriginal == null) {
        break missingId;
      }

      id = R.id.textview_reply_count;
      TextView textviewReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewReplyCount == null) {
        break missingId;
      }

      id = R.id.textview_sympathy_count;
      TextView textviewSympathyCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewSympathyCount == null) {
        break missingId;
      }

      id = R.id.textview_user_id;
      TextView textviewUserId = ViewBindings.findChildViewById(rootView, id);
      if (textviewUserId == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a wrong root type surfaces as a
      // ClassCastException, not the missing-view message.
      return new MyCommentItemBinding((ConstraintLayout) rootView, imageviewDelete,
          textviewAntipathyCount, textviewCommentContents, textviewContentInfo, textviewDateTime,
          textviewOriginal, textviewReplyCount, textviewSympathyCount, textviewUserId);
    }
    // id keeps the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
