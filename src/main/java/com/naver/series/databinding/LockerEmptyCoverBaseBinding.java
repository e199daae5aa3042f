/*
 * Declares the view handle for the locker_empty_cover_base layout, which is a single FrameLayout
 * named coverView. It also holds the static inflate and bind entry points. Each entry point
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.locker_empty_cover_base.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LockerEmptyCoverBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout coverView;

  protected LockerEmptyCoverBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout coverView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once by the subclass constructor and never reassigned.
    this.coverView = coverView;
  }

  @NonNull
  public static LockerEmptyCoverBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LockerEmptyCoverBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LockerEmptyCoverBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to the given parent only when attachToRoot is true; otherwise root only
    // provides layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_empty_cover_base, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LockerEmptyCoverBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_empty_cover_base, null, false, component);
  }

  public static LockerEmptyCoverBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockerEmptyCoverBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from locker_empty_cover_base.
    return (LockerEmptyCoverBaseBinding)bind(component, view, R.layout.locker_empty_cover_base);
  }
}
