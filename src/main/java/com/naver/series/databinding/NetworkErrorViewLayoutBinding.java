/*
 * Gives typed access to the views of network_error_view_layout plus one bindable variable, the
 * action run when the refresh button is tapped. The static factories inflate the layout or attach
 * to an existing view, each ending in inflateInternal or bind with
 * R.layout.network_error_view_layout. The view fields are fixed at construction. refreshAction
 * changes only through the abstract setter, whose implementation also schedules a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class NetworkErrorViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout networkErrorCover;

  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Action the refresh button runs on a click; null is allowed, and then a click does nothing.
   * Written only by setRefreshAction so the binding is marked dirty at the same time.
   */
  @Bindable
  protected Function0<Unit> refreshAction;

  /**
   * Keeps the views located by the subclass; the component, root and field count go to
   * ViewDataBinding unchanged.
   */
  protected NetworkErrorViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout networkErrorCover, TextView refreshBtn, TextView text1,
      TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.networkErrorCover = networkErrorCover;
    this.refreshBtn = refreshBtn;
    this.text1 = text1;
    this.text2 = text2;
  }

  /**
   * The implementation stores the action, raises a property change for it and requests a rebind.
   */
  public abstract void setRefreshAction(@Nullable Function0<Unit> refreshAction);

  @Nullable
  public Function0<Unit> getRefreshAction() {
    // Returns the field as last set through setRefreshAction or setVariable, or null if never set.
    return refreshAction;
  }

  @NonNull
  public static NetworkErrorViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NetworkErrorViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkErrorViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // End point for the inflate overloads; root and attachToRoot follow LayoutInflater.inflate.
    return ViewDataBinding.<NetworkErrorViewLayoutBinding>inflateInternal(inflater, R.layout.network_error_view_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NetworkErrorViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NetworkErrorViewLayoutBinding>inflateInternal(inflater, R.layout.network_error_view_layout, null, false, component);
  }

  public static NetworkErrorViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetworkErrorViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from network_error_view_layout, since the base result is cast to this
    // type.
    return (NetworkErrorViewLayoutBinding)bind(component, view, R.layout.network_error_view_layout);
  }
}
