/*
 * Binds a blocked-comment list row. It exposes the more-action icon, block message, date and user
 * id views. It also holds three bindable values: the CommentItem being shown, a
 * MoreActionClickHandler and an AbstractCommentViewModel. The subclass implements the setters, so
 * it decides how each value reaches the views and the icon's click. The getters here only return
 * what was stored, null until set. The static inflate and bind overloads go to the ViewDataBinding
 * helpers for comment_blocked_item, using DataBindingUtil's default component when none is given.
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
import com.naver.series.comment.MoreActionClickHandler;
import com.naver.series.comment.model.CommentItem;

public abstract class CommentBlockedItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewMoreAction;

  @NonNull
  public final TextView textviewCommentBlock;

  @NonNull
  public final TextView textviewDateTime;

  @NonNull
  public final TextView textviewUserId;

  /**
   * The subclass registers this item for change notices, so an item that reports a change marks
   * the row for rebinding.
   */
  @Bindable
  protected CommentItem item;

  /**
   * May be null; a click is then ignored rather than failing.
   */
  @Bindable
  protected MoreActionClickHandler moreActionClickHandler;

  /**
   * Read only when a click is forwarded to the handler, not by any view expression.
   */
  @Bindable
  protected AbstractCommentViewModel viewModel;

  /**
   * Views come in constructor-parameter order, which differs from their slot order in the layout;
   * the subclass casts each slot to match.
   */
  protected CommentBlockedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewMoreAction, TextView textviewCommentBlock, TextView textviewDateTime,
      TextView textviewUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewMoreAction = imageviewMoreAction;
    this.textviewCommentBlock = textviewCommentBlock;
    this.textviewDateTime = textviewDateTime;
    this.textviewUserId = textviewUserId;
  }

  /**
   * Abstract so the implementation can set its dirty bit and request a rebind together with
   * storing the value.
   */
  public abstract void setItem(@Nullable CommentItem item);

  public abstract void setMoreActionClickHandler(@Nullable MoreActionClickHandler moreActionClickHandler);

  public abstract void setViewModel(@Nullable AbstractCommentViewModel viewModel);

  @Nullable
  public CommentItem getItem() {
    return item;
  }

  @Nullable
  public MoreActionClickHandler getMoreActionClickHandler() {
    return moreActionClickHandler;
  }

  @Nullable
  public AbstractCommentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CommentBlockedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false yields the parent's layout parameters without
    // adding the row, which list adapters need.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentBlockedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentBlockedItemBinding>inflateInternal(inflater, R.layout.comment_blocked_item, root, attachToRoot, component);
  }

  public static CommentBlockedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentBlockedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this abstract type; the object returned is the concrete implementation for
    // this layout.
    return (CommentBlockedItemBinding)ViewDataBinding.<CommentBlockedItemBinding>bind(component, view, R.layout.comment_blocked_item);
  }

  @NonNull
  public static CommentBlockedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentBlockedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater ignores the layout parameters declared on the row's root
    // element.
    return ViewDataBinding.<CommentBlockedItemBinding>inflateInternal(inflater, R.layout.comment_blocked_item, null, false, component);
  }
}
