/*
 * Declares the typed view holder for the screen-orientation setting row. A checkbox and its label
 * are exposed as final fields, plus two bindable inputs, the checked state and the checked-change
 * listener, that a concrete subclass writes to the checkbox. Static inflate methods create
 * layout_viewer_settings_orientation_wide, and bind methods wrap an existing view. Both go through
 * ViewDataBinding, with the short forms using DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutViewerSettingsOrientationWideBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxOrientationFix;

  @NonNull
  public final TextView textviewOrientationFix;

  /**
   * Boxed and nullable; the subclass unboxes null to unchecked.
   */
  @Bindable
  protected Boolean mIsScreenOrientationFix;

  /**
   * Once installed this is a plain CompoundButton listener, so it may also fire when a later bind
   * changes the checked state.
   */
  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

  /**
   * The subclass passes 0 for _localFieldCount, since neither input is observable.
   */
  protected LayoutViewerSettingsOrientationWideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkboxOrientationFix, TextView textviewOrientationFix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxOrientationFix = checkboxOrientationFix;
    this.textviewOrientationFix = textviewOrientationFix;
  }

  public abstract void setIsScreenOrientationFix(@Nullable Boolean isScreenOrientationFix);

  @Nullable
  public Boolean getIsScreenOrientationFix() {
    return mIsScreenOrientationFix;
  }

  public abstract void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
    return mOnCheckedChangeListener;
  }

  @NonNull
  public static LayoutViewerSettingsOrientationWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewerSettingsOrientationWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id passed here decides which concrete binding class ViewDataBinding
    // creates.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_settings_orientation_wide, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewerSettingsOrientationWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewerSettingsOrientationWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_settings_orientation_wide, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutViewerSettingsOrientationWideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewerSettingsOrientationWideBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutViewerSettingsOrientationWideBinding)bind(component, view, R.layout.layout_viewer_settings_orientation_wide);
  }
}
