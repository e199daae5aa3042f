/*
 * Binds a deleted-comment list row. It exposes the deleted-message view and the reply count view.
 * It holds four bindable values: the CommentItem, an AbstractCommentViewModel, a ReplyClickHandler
 * and a nullable Boolean showingReply. The subclass implements the setters and works out the reply
 * count view's text and visibility flag from the item and showingReply. The static inflate and
 * bind overloads go to the ViewDataBinding helpers for comment_deleted_item, supplying
 * DataBindingUtil's default component when none is given.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.comment.AbstractCommentViewModel;
import com.naver.series.comment.ReplyClickHandler;
import com.naver.series.comment.model.CommentItem;

public abstract class CommentDeletedItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentDeletedTextview;

  @NonNull
  public final TextView textviewReplyCount;

  /**
   * Observed by the subclass, so a whole-item change notice refreshes the reply count view.
   */
  @Bindable
  protected CommentItem item;

  @Bindable
  protected AbstractCommentViewModel viewModel;

  @Bindable
  protected ReplyClickHandler replyClickHandler;

  /**
   * A boxed Boolean, so it can be null; the subclass unboxes null as false.
   */
  @Bindable
  protected Boolean showingReply;

  /**
   * Only the two text views are exposed; the root container is kept privately by the subclass.
   */
  protected CommentDeletedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentDeletedTextview, TextView textviewReplyCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentDeletedTextview = commentDeletedTextview;
    this.textviewReplyCount = textviewReplyCount;
  }

  public abstract void setItem(@Nullable CommentItem item);

  public abstract void setReplyClickHandler(@Nullable ReplyClickHandler replyClickHandler);

  /**
   * Affects only the reply count view's visibility, not its text.
   */
  public abstract void setShowingReply(@Nullable Boolean showingReply);

  public abstract void setViewModel(@Nullable AbstractCommentViewModel viewModel);

  @Nullable
  public CommentItem getItem() {
    return item;
  }

  @Nullable
  public ReplyClickHandler getReplyClickHandler() {
    return replyClickHandler;
  }

  @Nullable
  public Boolean getShowingReply() {
    // Returns the box exactly as stored, possibly null, not the unboxed value.
    return showingReply;
  }

  @Nullable
  public AbstractCommentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CommentDeletedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false supplies layout parameters without adding the row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentDeletedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentDeletedItemBinding>inflateInternal(inflater, R.layout.comment_deleted_item, root, attachToRoot, component);
  }

  public static CommentDeletedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentDeletedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from comment_deleted_item, since the lookup
    // uses that layout id.
    return (CommentDeletedItemBinding)ViewDataBinding.<CommentDeletedItemBinding>bind(component, view, R.layout.comment_deleted_item);
  }

  @NonNull
  public static CommentDeletedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentDeletedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root leaves the row's own layout parameters unresolved until a parent adds it.
    return ViewDataBinding.<CommentDeletedItemBinding>inflateInternal(inflater, R.layout.comment_deleted_item, null, false, component);
  }
}
