/*
 * Gives typed access to the sorting row of no_service_volume_sorting, two radio buttons in a radio
 * group, and declares two bindable variables: an available volume count and a presenter. Static
 * factories inflate the layout or attach to an inflated view, ending in inflateInternal or bind
 * with R.layout.no_service_volume_sorting. The variables change only through abstract setters that
 * the implementation backs with dirty flags. On the next rebind those flags push the values into
 * the views.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.presenter.NoServiceVolumeSoringViewPresenter;

public abstract class NoServiceVolumeSortingBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnSortFirst;

  @NonNull
  public final RadioButton btnSortNew;

  @NonNull
  public final RadioGroup buttonSortOrder;

  /**
   * Count used as the format argument for the row's text in the implementation; nullable and
   * boxed.
   */
  @Bindable
  protected Integer availableVolumeCount;

  /**
   * Receives checked-change events from buttonSortOrder; if null, the next rebind removes the
   * group's listener.
   */
  @Bindable
  protected NoServiceVolumeSoringViewPresenter presenter;

  /**
   * Keeps the two radio buttons and their group as located by the subclass; other arguments go to
   * ViewDataBinding.
   */
  protected NoServiceVolumeSortingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btnSortFirst, RadioButton btnSortNew, RadioGroup buttonSortOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSortFirst = btnSortFirst;
    this.btnSortNew = btnSortNew;
    this.buttonSortOrder = buttonSortOrder;
  }

  /**
   * The implementation marks the count dirty, raises a property change and requests a rebind.
   */
  public abstract void setAvailableVolumeCount(@Nullable Integer availableVolumeCount);

  @Nullable
  public Integer getAvailableVolumeCount() {
    return availableVolumeCount;
  }

  /**
   * The implementation marks the presenter dirty so the radio group's listener is replaced on the
   * next rebind.
   */
  public abstract void setPresenter(@Nullable NoServiceVolumeSoringViewPresenter presenter);

  @Nullable
  public NoServiceVolumeSoringViewPresenter getPresenter() {
    return presenter;
  }

  @NonNull
  public static NoServiceVolumeSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoServiceVolumeSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoServiceVolumeSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // End point for the inflate overloads; root and attachToRoot follow LayoutInflater.inflate.
    return ViewDataBinding.<NoServiceVolumeSortingBinding>inflateInternal(inflater, R.layout.no_service_volume_sorting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NoServiceVolumeSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoServiceVolumeSortingBinding>inflateInternal(inflater, R.layout.no_service_volume_sorting, null, false, component);
  }

  public static NoServiceVolumeSortingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoServiceVolumeSortingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from no_service_volume_sorting, since the base result is cast to this
    // type.
    return (NoServiceVolumeSortingBinding)bind(component, view, R.layout.no_service_volume_sorting);
  }
}
