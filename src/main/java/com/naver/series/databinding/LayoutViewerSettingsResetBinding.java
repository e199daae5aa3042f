/*
 * Base type for the viewer settings reset layout, exposing its reset Button as a public final
 * field. The static inflate and bind helpers fill in the default DataBindingComponent, then
 * inflate or bind layout_viewer_settings_reset through ViewDataBinding and cast the result to this
 * type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutViewerSettingsResetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReset;

  /**
   * The button is stored exactly as passed; the subclass casts it from its binding slot.
   */
  protected LayoutViewerSettingsResetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
  }

  @NonNull
  public static LayoutViewerSettingsResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the component overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutViewerSettingsResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutViewerSettingsResetBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_viewer_settings_reset for the lookup and
    // cast to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewerSettingsResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<LayoutViewerSettingsResetBinding>inflateInternal(inflater, R.layout.layout_viewer_settings_reset, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutViewerSettingsResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutViewerSettingsResetBinding>inflateInternal(inflater, R.layout.layout_viewer_settings_reset, null, false, component);
  }

  @Deprecated
  public static LayoutViewerSettingsResetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so a view from a different layout fails here.
    return (LayoutViewerSettingsResetBinding)bind(component, view, R.layout.layout_viewer_settings_reset);
  }
}
