/*
 * Binding type for the recent_read_empty layout that holds no view references, only the root kept
 * by ViewDataBinding. Its static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and bind attaches to an already inflated view through
 * ViewDataBinding.bind; overloads without a component forward to DataBindingUtil's default
 * component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class RecentReadEmptyBinding extends ViewDataBinding {
  /**
   * No view parameters, since no view besides the root is exposed.
   */
  protected RecentReadEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecentReadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentReadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recent_read_empty, root, attachToRoot, component);
  }

  @NonNull
  public static RecentReadEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentReadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the root's XML layout params are not resolved against a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recent_read_empty, null, false, component);
  }

  public static RecentReadEmptyBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentReadEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecentReadEmptyBinding)ViewDataBinding.bind(component, view, R.layout.recent_read_empty);
  }
}
