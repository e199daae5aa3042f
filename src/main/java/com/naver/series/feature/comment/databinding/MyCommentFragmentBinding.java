/*
 * Gives typed access to the my_comment_fragment layout's views: a RecyclerView, a
 * SwipeRefreshLayout, TextViews, ImageViews, a Button and several nested ConstraintLayouts.
 * inflate builds the view tree unattached, optionally adds it to a parent, then calls bind. bind
 * resolves each required child by id in a fixed order and throws a NullPointerException with the
 * name of the first one not found. The root ConstraintLayout fills two fields: the private
 * rootView behind getRoot and the public rootLayout.
 */
package com.naver.series.feature.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.comment.R;

public final class MyCommentFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootLayout.
   */
  private final ConstraintLayout rootView;

  public final Button buttonRefresh;

  public final ConstraintLayout constraintLayout;

  public final ImageView imageviewError;

  public final ImageView imageviewRefresh;

  public final ConstraintLayout layoutEmpty;

  public final SwipeRefreshLayout layoutSwipeRefresh;

  /**
   * Not looked up by id, because it is the root itself, so it can never trigger the missing-view
   * error.
   */
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout linearLayoutNetworkDisconnection;

  public final RecyclerView recyclerview;

  public final TextView textviewCommentsCount;

  public final TextView textviewErrorMessage1;

  public final TextView textviewErrorMessage2;

  public final TextView textviewFilter;

  private MyCommentFragmentBinding(ConstraintLayout rootView,
      Button buttonRefresh, ConstraintLayout constraintLayout,
      ImageView imageviewError, ImageView imageviewRefresh,
      ConstraintLayout layoutEmpty, SwipeRefreshLayout layoutSwipeRefresh,
      ConstraintLayout rootLayout,
      ConstraintLayout linearLayoutNetworkDisconnection, RecyclerView recyclerview,
      TextView textviewCommentsCount, TextView textviewErrorMessage1,
      TextView textviewErrorMessage2, TextView textviewFilter) {
    this.rootView = rootView;
    this.buttonRefresh = buttonRefresh;
    this.constraintLayout = constraintLayout;
    this.imageviewError = imageviewError;
    this.imageviewRefresh = imageviewRefresh;
    this.layoutEmpty = layoutEmpty;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.rootLayout = rootLayout;
    this.linearLayoutNetworkDisconnection = linearLayoutNetworkDisconnection;
    this.recyclerview = recyclerview;
    this.textviewCommentsCount = textviewCommentsCount;
    this.textviewErrorMessage1 = textviewErrorMessage1;
    this.textviewErrorMessage2 = textviewErrorMessage2;
    this.textviewFilter = textviewFilter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MyCommentFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView below keeps the return value as this
    // layout's root, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.my_comment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyCommentFragmentBinding bind(View rootView) {
    // Looks up each child view; a missing one breaks out with its id for the error.
    int id;
    // Lookups run in a fixed order and stop at the first failure. For example, if both
    // imageview_error and textview_filter are absent, the break happens at imageview_error and
    // only that name is reported. Reaching the return means all twelve lookups found a view.
    missingId: {
      id = R.id.button_refresh;
      Button buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageview_error;
      ImageView imageviewError = ViewBindings.findChildViewById(rootView, id);
      if (imageviewError == null) {
        break missingId;
      }

      id = R.id.imageview_refresh;
      ImageView imageviewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRefresh == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_swipe_refresh;
      SwipeRefreshLayout layoutSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeRefresh == null) {
        break missingId;
      }

      // The cast sits after six lookups, so a missing button_refresh, constraint_layout,
      // imageview_error, imageview_refresh, layout_empty or layout_swipe_refresh is reported
      // before a wrong root type. A wrong root then fails with a ClassCastException rather than
      // the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.linear_layout_network_disconnection;
      ConstraintLayout linearLayoutNetworkDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNetworkDisconnection == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.textview_comments_count;
      TextView textviewCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCommentsCount == null) {
        break missingId;
      }

      id = R.id.textview_error_message1;
      TextView textviewErrorMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewErrorMessage1 == null) {
        break missingId;
      }

      id = R.id.textview_error_message2;
      TextView textviewErrorMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewErrorMessage2 == null) {
        break missingId;
      }

      id = R.id.textview_filter;
      TextView textviewFilter = ViewBindings.findChildViewById(rootView, id);
      if (textviewFilter == null) {
        break missingId;
      }

      // rootLayout is passed twice, once for the private rootView and once for the public
      // rootLayout field.
      return new MyCommentFragmentBinding(rootLayout, buttonRefresh, constraintLayout,
          imageviewError, imageviewRefresh, layoutEmpty, layoutSwipeRefresh, rootLayout,
          linearLayoutNetworkDisconnection, recyclerview, textviewCommentsCount,
          textviewErrorMessage1, textviewErrorMessage2, textviewFilter);
    }
    // Reached only through a break, so id holds the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Being an unchecked exception, it reaches the caller of inflate or bind without any declared
    // handling.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
