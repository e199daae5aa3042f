/*
 * Binds the my_comment_deleted_item layout, a ConstraintLayout root holding one TextView. inflate
 * creates the view unattached, adds it to the parent when asked and passes it to bind. bind finds
 * the TextView by id or throws a NullPointerException naming the missing id.
 */
package com.naver.series.feature.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.comment.R;

public final class MyCommentDeletedItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView commentDeletedTextview;

  private MyCommentDeletedItemBinding(ConstraintLayout rootView,
      TextView commentDeletedTextview) {
    this.rootView = rootView;
    this.commentDeletedTextview = commentDeletedTextview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MyCommentDeletedItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the item itself, and the optional addView
    // below gives the same result either way.
    View root = inflater.inflate(R.layout.my_comment_deleted_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyCommentDeletedItemBinding bind(View rootView) {
    // Looks up each child view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.comment_deleted_textview;
      TextView commentDeletedTextview = ViewBindings.findChildViewById(rootView, id);
      if (commentDeletedTextview == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast fails after the TextView lookup
      // has already succeeded.
      return new MyCommentDeletedItemBinding((ConstraintLayout) rootView, commentDeletedTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
