/*
 * Declares the binding for the end_contents_daily_free_continuous layout, with two bindable
 * inputs: a count string and a successed flag. Each input has a getter here and an abstract setter
 * that a concrete subclass must implement. The static bind and inflate methods go through
 * ViewDataBinding, either to attach to a view that already exists or to inflate the layout. They
 * use the default binding component when the caller gives none, and they cast the result to this
 * type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

@SuppressWarnings("all")
public abstract class EndContentsDailyFreeContinuousBinding extends ViewDataBinding {
  /**
   * Text input, null until a setter assigns it; getCount returns it unchanged.
   */
  @Bindable
  protected String count;

  /**
   * Flag input that holds false until setSuccessed is called.
   */
  @Bindable
  protected boolean successed;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is passed straight
   * to ViewDataBinding.
   */
  protected EndContentsDailyFreeContinuousBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Same as bind(view, component) with the default component.
   */
  public static EndContentsDailyFreeContinuousBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EndContentsDailyFreeContinuousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public String getCount() {
    return count;
  }

  public boolean getSuccessed() {
    return successed;
  }

  @Deprecated
  public static EndContentsDailyFreeContinuousBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource id tells ViewDataBinding which layout the view must come from.
    return (EndContentsDailyFreeContinuousBinding)bind(component, view, R.layout.end_contents_daily_free_continuous);
  }

  @Deprecated
  @NonNull
  public static EndContentsDailyFreeContinuousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EndContentsDailyFreeContinuousBinding)inflateInternal(inflater, R.layout.end_contents_daily_free_continuous, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static EndContentsDailyFreeContinuousBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EndContentsDailyFreeContinuousBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (EndContentsDailyFreeContinuousBinding)inflateInternal(inflater, R.layout.end_contents_daily_free_continuous, null, false, component);
  }

  /**
   * An implementation is expected to store the value and then schedule a rebind so the views pick
   * it up.
   */
  public abstract void setCount(@Nullable String count);

  public abstract void setSuccessed(boolean successed);
}
