/*
 * Gives typed access to the preset settings layout: three RadioButtons, their RadioGroup and a
 * TextView, each set once by the constructor. Static inflate overloads create the views from
 * R.layout.layout_novel_viewer_settings_preset, and bind overloads attach to views already
 * inflated. Each shorter overload fills in DataBindingUtil's default component and delegates to
 * the longer one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutNovelViewerSettingsPresetBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButtonPresetDefault;

  @NonNull
  public final RadioButton radioButtonPresetLarge;

  @NonNull
  public final RadioButton radioButtonPresetSmall;

  @NonNull
  public final RadioGroup radioGroupPreset;

  @NonNull
  public final TextView textviewPreset;

  /**
   * View parameters come in alphabetical order of field name. Subclasses must pass the views in
   * that same order, because each one is stored as given with no check.
   */
  protected LayoutNovelViewerSettingsPresetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton radioButtonPresetDefault, RadioButton radioButtonPresetLarge,
      RadioButton radioButtonPresetSmall, RadioGroup radioGroupPreset, TextView textviewPreset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButtonPresetDefault = radioButtonPresetDefault;
    this.radioButtonPresetLarge = radioButtonPresetLarge;
    this.radioButtonPresetSmall = radioButtonPresetSmall;
    this.radioGroupPreset = radioGroupPreset;
    this.textviewPreset = textviewPreset;
  }

  @NonNull
  public static LayoutNovelViewerSettingsPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false. The caller must add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNovelViewerSettingsPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNovelViewerSettingsPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is also added to root as a child.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_settings_preset, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutNovelViewerSettingsPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_settings_preset, null, false, bindingComponent);
  }

  public static LayoutNovelViewerSettingsPresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNovelViewerSettingsPresetBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for a view inflated from the preset layout and casts the result to this
    // type.
    return (LayoutNovelViewerSettingsPresetBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_novel_viewer_settings_preset);
  }
}
