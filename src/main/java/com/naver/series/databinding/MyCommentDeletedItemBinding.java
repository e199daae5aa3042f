/*
 * Exposes the one TextView of the my_comment_deleted_item layout as a typed field. The bind and
 * inflate overloads without a component fill in DataBindingUtil's default component and delegate
 * to the overloads that take one. Those pass R.layout.my_comment_deleted_item to ViewDataBinding's
 * bind or inflateInternal and cast the result.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class MyCommentDeletedItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentDeletedTextview;

  /**
   * The concrete subclass finds the text view and passes it here, together with a count of zero
   * observable slots.
   */
  protected MyCommentDeletedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentDeletedTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentDeletedTextview = commentDeletedTextview;
  }

  public static MyCommentDeletedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyCommentDeletedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCommentDeletedItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a my_comment_deleted_item layout for the cast to this type to
    // hold.
    return (MyCommentDeletedItemBinding)bind(component, view, R.layout.my_comment_deleted_item);
  }

  @Deprecated
  @NonNull
  public static MyCommentDeletedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MyCommentDeletedItemBinding)inflateInternal(inflater, R.layout.my_comment_deleted_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyCommentDeletedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCommentDeletedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet in any view
    // hierarchy.
    return (MyCommentDeletedItemBinding)inflateInternal(inflater, R.layout.my_comment_deleted_item, null, false, component);
  }
}
