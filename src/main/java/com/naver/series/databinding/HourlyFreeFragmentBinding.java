/*
 * Declares typed handles for the hourly_free_fragment layout: a floating button and its text
 * inside their own MotionLayout, a RecyclerView, an outer MotionLayout, and a nested
 * HourlyFreeStateMiniBinding. It also holds two independent bindable view-model slots and offers
 * static factories to inflate the layout or bind an existing view. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which pass
 * R.layout.hourly_free_fragment to ViewDataBinding.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.freebox.hourlyfree.HourlyFreeStateViewModel;
import com.naver.series.freebox.hourlyfree.HourlyFreeViewModel;

public abstract class HourlyFreeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout floatingButton;

  @NonNull
  public final MotionLayout floatingButtonLayout;

  @NonNull
  public final TextView floatingButtonTextview;

  @NonNull
  public final RecyclerView hourlyPassRecyclerview;

  @NonNull
  public final MotionLayout motionLayoutHourlyFree;

  /**
   * A binding object rather than a View; the mini state view's own views and variables are reached
   * through it.
   */
  @NonNull
  public final HourlyFreeStateMiniBinding stateViewMini;

  /**
   * Unlike the cover binding, these fields have no m prefix; each getter returns its field as
   * stored, null until its setter runs.
   */
  @Bindable
  protected HourlyFreeStateViewModel hourlyFreeStateViewModel;

  @Bindable
  protected HourlyFreeViewModel viewModel;

  /**
   * Every view and the nested binding arrive already located by a subclass; _localFieldCount is
   * how many observable fields that subclass tracks.
   */
  protected HourlyFreeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout floatingButton, MotionLayout floatingButtonLayout,
      TextView floatingButtonTextview, RecyclerView hourlyPassRecyclerview,
      MotionLayout motionLayoutHourlyFree, HourlyFreeStateMiniBinding stateViewMini) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingButton = floatingButton;
    this.floatingButtonLayout = floatingButtonLayout;
    this.floatingButtonTextview = floatingButtonTextview;
    this.hourlyPassRecyclerview = hourlyPassRecyclerview;
    this.motionLayoutHourlyFree = motionLayoutHourlyFree;
    this.stateViewMini = stateViewMini;
  }

  /**
   * The setters are abstract, so the fields are written only by a subclass; the two view models
   * can be set in any order.
   */
  public abstract void setHourlyFreeStateViewModel(
      @Nullable HourlyFreeStateViewModel hourlyFreeStateViewModel);

  @Nullable
  public HourlyFreeStateViewModel getHourlyFreeStateViewModel() {
    return hourlyFreeStateViewModel;
  }

  public abstract void setViewModel(@Nullable HourlyFreeViewModel viewModel);

  @Nullable
  public HourlyFreeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static HourlyFreeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HourlyFreeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HourlyFreeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded for inflation, and the result is typed by the explicit
    // type argument.
    return ViewDataBinding.<HourlyFreeFragmentBinding>inflateInternal(inflater, R.layout.hourly_free_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HourlyFreeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a root view that is not attached to any parent.
    return ViewDataBinding.<HourlyFreeFragmentBinding>inflateInternal(inflater, R.layout.hourly_free_fragment, null, false, component);
  }

  public static HourlyFreeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HourlyFreeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that are already inflated, checked against this layout id, and casts the result
    // to this type.
    return (HourlyFreeFragmentBinding)bind(component, view, R.layout.hourly_free_fragment);
  }
}
