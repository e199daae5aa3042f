/*
 * Declares the binding type for the locker_empty_default layout. It holds final references to the
 * layout's image, its root ConstraintLayout and its title text, and offers static factories that
 * either inflate the layout or attach to a view that already exists. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the matching deprecated
 * overload. That overload calls into ViewDataBinding with R.layout.locker_empty_default and casts
 * the result to this type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LockerEmptyDefaultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyTextTitle;

  /**
   * The concrete subclass resolves the views and hands them in; this constructor only stores them.
   */
  protected LockerEmptyDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, ConstraintLayout emptyLayout, TextView emptyTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyTextTitle = emptyTextTitle;
  }

  @NonNull
  public static LockerEmptyDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and with attachToRoot false, so the caller must add the returned
    // root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockerEmptyDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LockerEmptyDefaultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.locker_empty_default, null, false, component);
  }

  @NonNull
  public static LockerEmptyDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockerEmptyDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LockerEmptyDefaultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.locker_empty_default, root, attachToRoot, component);
  }

  public static LockerEmptyDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockerEmptyDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast assumes the view came from
    // locker_empty_default.
    return (LockerEmptyDefaultBinding)bind(component, view, R.layout.locker_empty_default);
  }
}
