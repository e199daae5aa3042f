/*
 * Holds direct references to the AppBarLayout, Toolbar and inner ConstraintLayout of the
 * my_comment_activity layout, whose root is a ConstraintLayout. inflate builds the layout without
 * attaching it and adds it to the parent only on request. bind then looks up each child by id and
 * constructs the binding; a missing required view becomes a NullPointerException naming the id.
 */
package com.naver.series.feature.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.feature.comment.R;

public final class MyCommentActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ConstraintLayout constraintLayoutComment;

  public final Toolbar toolbar;

  private MyCommentActivityBinding(ConstraintLayout rootView,
      AppBarLayout appBarLayout, ConstraintLayout constraintLayoutComment,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintLayoutComment = constraintLayoutComment;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MyCommentActivityBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the returned root must be placed by the caller and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  public static MyCommentActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false and added by hand afterwards, because inflating
    // with attach true would return the parent instead of this layout's root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.my_comment_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyCommentActivityBinding bind(View rootView) {
    // Looks up each child view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constraint_layout_comment;
      ConstraintLayout constraintLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutComment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other view type fails with a
      // ClassCastException instead of the missing-view error.
      return new MyCommentActivityBinding((ConstraintLayout) rootView, appBarLayout,
          constraintLayoutComment, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
