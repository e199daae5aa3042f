/*
 * Declares the typed handle for the comment_item row layout: public references to its eight views,
 * the six bindable variables a row takes (the comment item, a view model, three click handlers and
 * a showingReply flag), and static inflate and bind entry points. Getters return the stored fields
 * directly, while setters are abstract so the concrete binding can mark what changed and schedule
 * a rebind. The overloads without a component argument fetch DataBindingUtil.getDefaultComponent()
 * and forward to the versions that take one, which inflate or bind R.layout.comment_item.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.comment.AbstractCommentViewModel;
import com.naver.series.comment.DeleteClickHandler;
import com.naver.series.comment.MoreActionClickHandler;
import com.naver.series.comment.ReplyClickHandler;
import com.naver.series.comment.model.CommentItem;

public abstract class CommentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewMoreAction;

  @NonNull
  public final TextView textviewAntipathyCount;

  @NonNull
  public final TextView textviewCommentContents;

  @NonNull
  public final TextView textviewContentInfo;

  @NonNull
  public final TextView textviewDateTime;

  @NonNull
  public final TextView textviewReplyCount;

  @NonNull
  public final TextView textviewSympathyCount;

  @NonNull
  public final TextView textviewUserId;

  @Bindable
  protected CommentItem item;

  @Bindable
  protected AbstractCommentViewModel viewModel;

  @Bindable
  protected DeleteClickHandler deleteHandler;

  @Bindable
  protected ReplyClickHandler replyClickHandler;

  @Bindable
  protected MoreActionClickHandler moreActionClickHandler;

  /**
   * Boxed, so it can be null; the concrete binding unboxes null as false when deciding reply-count
   * visibility.
   */
  @Bindable
  protected Boolean showingReply;

  /**
   * The view references arrive already located in the inflated layout; _localFieldCount is how
   * many variables the subclass registers for field-change events.
   */
  protected CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewMoreAction, TextView textviewAntipathyCount,
      TextView textviewCommentContents, TextView textviewContentInfo, TextView textviewDateTime,
      TextView textviewReplyCount, TextView textviewSympathyCount, TextView textviewUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewMoreAction = imageviewMoreAction;
    this.textviewAntipathyCount = textviewAntipathyCount;
    this.textviewCommentContents = textviewCommentContents;
    this.textviewContentInfo = textviewContentInfo;
    this.textviewDateTime = textviewDateTime;
    this.textviewReplyCount = textviewReplyCount;
    this.textviewSympathyCount = textviewSympathyCount;
    this.textviewUserId = textviewUserId;
  }

  /**
   * The setter is abstract because the implementation must store the value, set its dirty bit and
   * request a rebind; views change on the next binding pass, not inside this call.
   */
  public abstract void setItem(@Nullable CommentItem item);

  @Nullable
  public CommentItem getItem() {
    return item;
  }

  @Nullable
  public Boolean getShowingReply() {
    return showingReply;
  }

  public abstract void setShowingReply(@Nullable Boolean showingReply);

  public abstract void setDeleteHandler(@Nullable DeleteClickHandler deleteHandler);

  @Nullable
  public DeleteClickHandler getDeleteHandler() {
    return deleteHandler;
  }

  public abstract void setMoreActionClickHandler(
      @Nullable MoreActionClickHandler moreActionClickHandler);

  @Nullable
  public MoreActionClickHandler getMoreActionClickHandler() {
    return moreActionClickHandler;
  }

  public abstract void setReplyClickHandler(@Nullable ReplyClickHandler replyClickHandler);

  @Nullable
  public ReplyClickHandler getReplyClickHandler() {
    return replyClickHandler;
  }

  public abstract void setViewModel(@Nullable AbstractCommentViewModel viewModel);

  @Nullable
  public AbstractCommentViewModel getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot true the inflated row is added to root; root is also used for layout params
   * when it is given.
   */
  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the returned root is not placed in any container.
   */
  @NonNull
  @Deprecated
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.comment_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentItemBinding>inflateInternal(inflater, R.layout.comment_item, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the other overload assumes the view came
   * from comment_item.
   */
  public static CommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommentItemBinding)bind(component, view, R.layout.comment_item);
  }
}
