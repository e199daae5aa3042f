/*
 * Declares the binding for the comment_reply_activity screen: public references to its app bar,
 * toolbar, toolbar title, comment area and editor container, plus static inflate and bind entry
 * points. It declares no bindable variables, so it only gives typed access to views found by id.
 * Overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * versions that take one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.R;

public abstract class CommentReplyActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutComment;

  @NonNull
  public final ConstraintLayout containerCommentEditor;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCommentTitle;

  /**
   * The views arrive already located in the inflated layout; _localFieldCount is how many
   * variables the subclass registers for field changes.
   */
  protected CommentReplyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout constraintLayoutComment,
      ConstraintLayout containerCommentEditor, Toolbar toolbar, TextView toolbarCommentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.constraintLayoutComment = constraintLayoutComment;
    this.containerCommentEditor = containerCommentEditor;
    this.toolbar = toolbar;
    this.toolbarCommentTitle = toolbarCommentTitle;
  }

  /**
   * With attachToRoot true the inflated view is added to root; root also supplies layout params
   * when it is given.
   */
  @NonNull
  public static CommentReplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentReplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the returned root is not placed in any container.
   */
  @NonNull
  @Deprecated
  public static CommentReplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.comment_reply_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CommentReplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentReplyActivityBinding>inflateInternal(inflater, R.layout.comment_reply_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static CommentReplyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from comment_reply_activity.
   */
  @Deprecated
  public static CommentReplyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommentReplyActivityBinding)bind(component, view, R.layout.comment_reply_activity);
  }
}
