/*
 * Declares a holder for the undefined_item layout that has no variables and no named views, so
 * only the root is reachable. The short inflate and bind overloads add DataBindingUtil's default
 * component and forward to the deprecated overloads. Those hand R.layout.undefined_item to the
 * ViewDataBinding inflate or bind routines.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class UndefinedItemBinding extends ViewDataBinding {

  /**
   * Takes no views; the local field count still goes to the base class.
   */
  protected UndefinedItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UndefinedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UndefinedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static UndefinedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UndefinedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Final stop for both three-argument and four-argument inflate calls.
    return ViewDataBinding.<UndefinedItemBinding>inflateInternal(inflater, R.layout.undefined_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UndefinedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root is not attached anywhere.
    return ViewDataBinding.<UndefinedItemBinding>inflateInternal(inflater, R.layout.undefined_item, null, false, component);
  }

  @Deprecated
  public static UndefinedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from undefined_item.
    return (UndefinedItemBinding)bind(component, view, R.layout.undefined_item);
  }
}
