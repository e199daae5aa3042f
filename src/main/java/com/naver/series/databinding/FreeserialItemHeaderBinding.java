/*
 * Base binding for the freeserial_item_header layout, which exposes no views and no variables. It
 * only provides inflate and bind overloads, each resolving to that layout id and using the default
 * component when none is passed.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class FreeserialItemHeaderBinding extends ViewDataBinding {
  /**
   * Forwards straight to the base class; there are no fields to set.
   */
  protected FreeserialItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the inflated view is added to root; the parent-less overloads pass null
   * and false.
   */
  public static FreeserialItemHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreeserialItemHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FreeserialItemHeaderBinding>inflateInternal(inflater, R.layout.freeserial_item_header, root, attachToRoot, component);
  }

  public static FreeserialItemHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreeserialItemHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FreeserialItemHeaderBinding>inflateInternal(inflater, R.layout.freeserial_item_header, null, false, component);
  }

  /**
   * Binds an existing header view rather than inflating a new one.
   */
  public static FreeserialItemHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreeserialItemHeaderBinding bind(View view, Object component) {
    return (FreeserialItemHeaderBinding)bind(component, view, R.layout.freeserial_item_header);
  }
}
