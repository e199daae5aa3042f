/*
 * Binds the comment screen layout to a CommentViewModel. It exposes the app bar, toolbar and
 * comment container as final view fields, and holds the view model in a bindable field that the
 * subclass's setViewModel writes. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for comment_activity_new. The overloads
 * that take no component pass DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.R;
import com.naver.series.comment.CommentViewModel;

public abstract class CommentActivityNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutComment;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so the concrete subclass can store into it; getViewModel returns whatever was last
   * set, and null before any call.
   */
  @Bindable
  protected CommentViewModel viewModel;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount tells the base class
   * how many observed field slots to reserve.
   */
  protected CommentActivityNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout constraintLayoutComment, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.constraintLayoutComment = constraintLayoutComment;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CommentViewModel viewModel);

  @Nullable
  public CommentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CommentActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: with true the new view is added to root,
    // with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentActivityNewBinding>inflateInternal(inflater, R.layout.comment_activity_new, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a view tree inflated from comment_activity_new, because the
   * lookup is keyed on that layout id.
   */
  public static CommentActivityNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentActivityNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommentActivityNewBinding)ViewDataBinding.<CommentActivityNewBinding>bind(component, view, R.layout.comment_activity_new);
  }

  @NonNull
  public static CommentActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false mean the returned root has no parent; the caller must attach it, for
    // example as an activity's content view.
    return ViewDataBinding.<CommentActivityNewBinding>inflateInternal(inflater, R.layout.comment_activity_new, null, false, component);
  }
}
