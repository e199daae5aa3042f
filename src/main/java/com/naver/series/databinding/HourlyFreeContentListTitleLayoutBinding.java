/*
 * Holds the HourlyFreeViewModel variable of the hourly free content list title layout and creates
 * instances of that layout, exposing no view fields. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.hourly_free_content_list_title_layout, and bind
 * overloads end in ViewDataBinding.bind with the same layout. When no component is given, the
 * component defaults to DataBindingUtil.getDefaultComponent(). The view model is read through
 * getViewModel, while setting it is left to a subclass.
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
import com.naver.series.freebox.hourlyfree.HourlyFreeViewModel;

public abstract class HourlyFreeContentListTitleLayoutBinding extends ViewDataBinding {
  /**
   * Null until a view model is set; marked bindable so that changes can be announced to observers
   * of this binding.
   */
  @Bindable
  protected HourlyFreeViewModel mViewModel;

  /**
   * Takes no view arguments because the binding keeps no references to child views.
   */
  protected HourlyFreeContentListTitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HourlyFreeContentListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HourlyFreeContentListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HourlyFreeContentListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HourlyFreeContentListTitleLayoutBinding>inflateInternal(inflater, R.layout.hourly_free_content_list_title_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HourlyFreeContentListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HourlyFreeContentListTitleLayoutBinding>inflateInternal(inflater, R.layout.hourly_free_content_list_title_layout, null, false, component);
  }

  public static HourlyFreeContentListTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HourlyFreeContentListTitleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HourlyFreeContentListTitleLayoutBinding)bind(component, view, R.layout.hourly_free_content_list_title_layout);
  }

  @Nullable
  public HourlyFreeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations are expected to store the value in mViewModel so that getViewModel returns it.
   */
  public abstract void setViewModel(@Nullable HourlyFreeViewModel viewModel);
}
