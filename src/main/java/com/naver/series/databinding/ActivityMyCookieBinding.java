/*
 * Holds typed references to the two views of the cookie activity layout: a toolbar and a frame
 * that hosts fragments. It declares no bound values. Instances come from inflate or bind, which
 * route through ViewDataBinding for R.layout.activity_my_cookie.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class ActivityMyCookieBinding extends ViewDataBinding {
  /**
   * A plain container; its contents are expected to be added as fragments rather than bound here.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbarMyCookie;

  /**
   * The two view parameters are passed by the subclass from fixed array slots, in this order.
   */
  protected ActivityMyCookieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, Toolbar toolbarMyCookie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbarMyCookie = toolbarMyCookie;
  }

  /**
   * Uses the default binding component and delegates to the deprecated overload that names the
   * layout id.
   */
  @NonNull
  public static ActivityMyCookieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCookieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_cookie, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCookieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, for a caller that will set the root itself.
   */
  @Deprecated
  @NonNull
  public static ActivityMyCookieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_cookie, null, false, component);
  }

  /**
   * Wraps an already inflated activity_my_cookie view; a view from another layout fails the cast.
   */
  public static ActivityMyCookieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCookieBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyCookieBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_cookie);
  }
}
