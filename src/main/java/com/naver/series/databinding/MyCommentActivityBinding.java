/*
 * Gives typed access to the app bar, toolbar and comment container of the my_comment_activity
 * layout. Each bind and inflate overload without a component argument passes DataBindingUtil's
 * default component to its counterpart that takes one. Those counterparts call ViewDataBinding's
 * bind or inflateInternal with R.layout.my_comment_activity and cast the result to this type. The
 * views arrive through the protected constructor from the concrete subclass, so the public fields
 * stay fixed for the binding's lifetime.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.R;

public abstract class MyCommentActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutComment;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass locates each view and passes it in. _localFieldCount goes to ViewDataBinding as
   * the number of observable slots it must track, and the subclass in this package passes zero.
   */
  protected MyCommentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout constraintLayoutComment, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.constraintLayoutComment = constraintLayoutComment;
    this.toolbar = toolbar;
  }

  public static MyCommentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCommentActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MyCommentActivityBinding)bind(component, view, R.layout.my_comment_activity);
  }

  @Deprecated
  @NonNull
  public static MyCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MyCommentActivityBinding)inflateInternal(inflater, R.layout.my_comment_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MyCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root unattached, so adding it to
    // a view hierarchy is left to the caller.
    return (MyCommentActivityBinding)inflateInternal(inflater, R.layout.my_comment_activity, null, false, component);
  }
}
