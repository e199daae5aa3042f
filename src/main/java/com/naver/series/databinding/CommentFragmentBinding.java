/*
 * Holds fourteen non-null view references and a bindable CommentViewModel for the comment_fragment
 * layout, with static entry points that inflate that layout or wrap an existing view. Overloads
 * without a component supply DataBindingUtil's default one, and every inflate path ends in
 * inflateInternal with R.layout.comment_fragment. bind goes through ViewDataBinding.bind with the
 * same layout id and casts the result. Storing a new view model is left to a subclass.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.series.R;
import com.naver.series.comment.CommentViewModel;

/**
 * Data-binding base for comment_fragment: the views its binding holds and the variables set on it.
 */
public abstract class CommentFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor from the arguments the subclass
   * passes, so the references stay fixed for the binding's life.
   */
  @NonNull
  public final Button buttonRefresh;

  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final ImageView imageviewNetwork;

  @NonNull
  public final ImageView imageviewRefresh;

  @NonNull
  public final ConstraintLayout layoutCommentEmpty;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final ConstraintLayout linearLayoutCommentList;

  @NonNull
  public final ConstraintLayout linearLayoutNetworkDisconnection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textviewAllComments;

  @NonNull
  public final TextView textviewBest;

  @NonNull
  public final TextView textviewCommentsCount;

  @NonNull
  public final TextView textviewNetowrkMessage1;

  @NonNull
  public final TextView textviewNetowrkMessage2;

  /**
   * getViewModel returns whatever was last stored here, or null before any assignment.
   */
  @Bindable
  protected CommentViewModel viewModel;

  protected CommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonRefresh, ConstraintLayout containerHeader, ImageView imageviewNetwork,
      ImageView imageviewRefresh, ConstraintLayout layoutCommentEmpty,
      SwipeRefreshLayout layoutSwipeRefresh, ConstraintLayout linearLayoutCommentList,
      ConstraintLayout linearLayoutNetworkDisconnection, RecyclerView recyclerView,
      TextView textviewAllComments, TextView textviewBest, TextView textviewCommentsCount,
      TextView textviewNetowrkMessage1, TextView textviewNetowrkMessage2) {
    // The parent receives the count of observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRefresh = buttonRefresh;
    this.containerHeader = containerHeader;
    this.imageviewNetwork = imageviewNetwork;
    this.imageviewRefresh = imageviewRefresh;
    this.layoutCommentEmpty = layoutCommentEmpty;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.linearLayoutCommentList = linearLayoutCommentList;
    this.linearLayoutNetworkDisconnection = linearLayoutNetworkDisconnection;
    this.recyclerView = recyclerView;
    this.textviewAllComments = textviewAllComments;
    this.textviewBest = textviewBest;
    this.textviewCommentsCount = textviewCommentsCount;
    this.textviewNetowrkMessage1 = textviewNetowrkMessage1;
    this.textviewNetowrkMessage2 = textviewNetowrkMessage2;
  }

  /**
   * Accepts null, per its annotation; the concrete subclass decides how a new model reaches the
   * views.
   */
  public abstract void setViewModel(@Nullable CommentViewModel viewModel);

  @Nullable
  public CommentViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates into an optional parent with the default component; attachToRoot true adds the new
   * root to that parent.
   */
  @NonNull
  public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both overloads taking a component end in inflateInternal, which inflates
   * R.layout.comment_fragment and returns its binding.
   */
  @NonNull
  public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentFragmentBinding>inflateInternal(inflater, R.layout.comment_fragment, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the new root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommentFragmentBinding>inflateInternal(inflater, R.layout.comment_fragment, null, false, component);
  }

  public static CommentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view instead of inflating one; the cast assumes the view came from
   * comment_fragment.
   */
  public static CommentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommentFragmentBinding)bind(component, view, R.layout.comment_fragment);
  }
}
