/*
 * Exposes nine views of the my_comment_item layout as typed fields and holds three bindable
 * variables: a DeleteClickHandler, the CommentItem shown in the row and a MyCommentViewModel. The
 * no-component bind and inflate overloads pass DataBindingUtil's default component to the
 * overloads that take one. Those call ViewDataBinding's bind or inflateInternal with
 * R.layout.my_comment_item and cast the result. The setters are abstract and left to a concrete
 * subclass, and each getter returns its stored field, which is null until its setter runs.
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
import com.naver.series.comment.DeleteClickHandler;
import com.naver.series.comment.MyCommentViewModel;
import com.naver.series.comment.model.CommentItem;

public abstract class MyCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewDelete;

  @NonNull
  public final TextView textviewAntipathyCount;

  @NonNull
  public final TextView textviewCommentContents;

  @NonNull
  public final TextView textviewContentInfo;

  @NonNull
  public final TextView textviewDateTime;

  @NonNull
  public final TextView textviewOriginal;

  @NonNull
  public final TextView textviewReplyCount;

  @NonNull
  public final TextView textviewSympathyCount;

  @NonNull
  public final TextView textviewUserId;

  @Bindable
  protected DeleteClickHandler mDeleteClickHandler;

  /**
   * The comment this row displays, replaced each time setItem is called.
   */
  @Bindable
  protected CommentItem mItem;

  @Bindable
  protected MyCommentViewModel mViewModel;

  /**
   * The subclass finds the views and passes them in this order. _localFieldCount is the number of
   * observable slots ViewDataBinding tracks for this layout.
   */
  protected MyCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewDelete, TextView textviewAntipathyCount, TextView textviewCommentContents,
      TextView textviewContentInfo, TextView textviewDateTime, TextView textviewOriginal,
      TextView textviewReplyCount, TextView textviewSympathyCount, TextView textviewUserId) {
    super(_bindingComponent, _root, _localFieldCount);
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

  public static MyCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so the subclass decides how the handler is stored and when the views rebind. Null is
   * accepted.
   */
  public abstract void setDeleteClickHandler(@Nullable DeleteClickHandler deleteClickHandler);

  @Nullable
  public DeleteClickHandler getDeleteClickHandler() {
    return mDeleteClickHandler;
  }

  /**
   * Like setDeleteClickHandler, the subclass implements this, and it accepts null.
   */
  public abstract void setItem(@Nullable CommentItem item);

  @Nullable
  public CommentItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable MyCommentViewModel viewModel);

  @Nullable
  public MyCommentViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static MyCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyCommentItemBinding)bind(component, view, R.layout.my_comment_item);
  }

  @Deprecated
  @NonNull
  public static MyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MyCommentItemBinding)inflateInternal(inflater, R.layout.my_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller attaches the returned row.
    return (MyCommentItemBinding)inflateInternal(inflater, R.layout.my_comment_item, null, false, component);
  }
}
