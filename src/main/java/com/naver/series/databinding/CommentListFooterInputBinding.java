/*
 * Declares the comment footer binding. It has five view references fixed at construction and two
 * bindable inputs, the entered text length and the user name. Static helpers inflate
 * comment_list_footer_input or bind a view already inflated. The setters are abstract, so the
 * implementing subclass decides how each input reaches the views, while the getters return the
 * stored fields. Overloads without a component argument use DataBindingUtil's default one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CommentListFooterInputBinding extends ViewDataBinding {
  /**
   * Public final view fields give callers direct access to the views; each is assigned once in the
   * constructor.
   */
  public final android.widget.EditText edittextCommentFooterContent;

  public final androidx.constraintlayout.widget.ConstraintLayout layoutCommentFooterInput;

  public final android.widget.TextView textviewCommentFooterRegistration;

  public final android.widget.TextView textviewCommentFooterUserId;

  public final android.widget.TextView textviewCommentFooterWordCount;

  /**
   * A boxed Integer holding a length, not the text itself, and it may be null.
   */
  @Bindable
  protected Integer mTextLength;

  @Bindable
  protected String mUserName;

  /**
   * _localFieldCount goes on to ViewDataBinding unchanged; each view argument must have its
   * declared type, since the subclass casts them from the bindings array.
   */
  protected CommentListFooterInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edittextCommentFooterContent,
      androidx.constraintlayout.widget.ConstraintLayout layoutCommentFooterInput,
      android.widget.TextView textviewCommentFooterRegistration,
      android.widget.TextView textviewCommentFooterUserId,
      android.widget.TextView textviewCommentFooterWordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edittextCommentFooterContent = edittextCommentFooterContent;
    this.layoutCommentFooterInput = layoutCommentFooterInput;
    this.textviewCommentFooterRegistration = textviewCommentFooterRegistration;
    this.textviewCommentFooterUserId = textviewCommentFooterUserId;
    this.textviewCommentFooterWordCount = textviewCommentFooterWordCount;
  }

  public abstract void setTextLength(Integer textLength);

  public Integer getTextLength() {
    return mTextLength;
  }

  public abstract void setUserName(String userName);

  public String getUserName() {
    return mUserName;
  }

  public static CommentListFooterInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentListFooterInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.comment_list_footer_input, root, attachToRoot, component);
  }

  public static CommentListFooterInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentListFooterInputBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, leaving it to the caller to add the returned
    // root view to a parent.
    return ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.comment_list_footer_input, null, false, component);
  }

  public static CommentListFooterInputBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentListFooterInputBinding bind(View view, Object component) {
    // The cast assumes the view came from comment_list_footer_input, the layout id passed to bind.
    return (CommentListFooterInputBinding)bind(component, view, com.naver.series.R.layout.comment_list_footer_input);
  }
}
