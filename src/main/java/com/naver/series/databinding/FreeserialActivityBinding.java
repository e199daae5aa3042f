/*
 * Holds typed references to the views of the freeserial_activity layout: a RecyclerView list, a
 * network-error view, a toolbar and its title. It also offers static inflate and bind entry
 * points. Each overload ends in inflateInternal or bind with that layout id, and uses
 * DataBindingUtil's default component when none is given.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class FreeserialActivityBinding extends ViewDataBinding {
  public final RecyclerView freeserialList;

  public final View layoutNetworkError;

  public final TextView titleToolbar;

  public final Toolbar toolbarFreeserial;

  /**
   * The four views arrive already resolved and are final, so they are fixed for the binding's
   * life. _localFieldCount goes straight to the base class.
   */
  protected FreeserialActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView freeserialList, View layoutNetworkError, TextView titleToolbar,
      Toolbar toolbarFreeserial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeserialList = freeserialList;
    this.layoutNetworkError = layoutNetworkError;
    this.titleToolbar = titleToolbar;
    this.toolbarFreeserial = toolbarFreeserial;
  }

  /**
   * With attachToRoot true the inflated view is added to root. The parent-less overloads pass a
   * null root and false.
   */
  public static FreeserialActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreeserialActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FreeserialActivityBinding>inflateInternal(inflater, R.layout.freeserial_activity, root, attachToRoot, component);
  }

  public static FreeserialActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreeserialActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FreeserialActivityBinding>inflateInternal(inflater, R.layout.freeserial_activity, null, false, component);
  }

  /**
   * Binds a view already inflated from freeserial_activity instead of inflating a new one.
   */
  public static FreeserialActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreeserialActivityBinding bind(View view, Object component) {
    return (FreeserialActivityBinding)bind(component, view, R.layout.freeserial_activity);
  }
}
