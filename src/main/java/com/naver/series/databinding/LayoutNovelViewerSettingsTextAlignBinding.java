/*
 * Gives typed access to the text alignment layout: a RadioGroup and two RadioButtons, each set
 * once in the constructor. The static inflate overloads create views from
 * R.layout.layout_novel_viewer_settings_text_align, and the bind overloads wrap existing ones.
 * Every shorter overload adds DataBindingUtil's default component and hands off to a longer
 * overload or to ViewDataBinding.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutNovelViewerSettingsTextAlignBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup viewerTextAlign;

  @NonNull
  public final RadioButton viewerTextAlignDefault;

  @NonNull
  public final RadioButton viewerTextAlignLeft;

  /**
   * The group comes before its buttons because parameters follow alphabetical order of field name.
   * Subclasses must keep that order.
   */
  protected LayoutNovelViewerSettingsTextAlignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup viewerTextAlign, RadioButton viewerTextAlignDefault,
      RadioButton viewerTextAlignLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewerTextAlign = viewerTextAlign;
    this.viewerTextAlignDefault = viewerTextAlignDefault;
    this.viewerTextAlignLeft = viewerTextAlignLeft;
  }

  @NonNull
  public static LayoutNovelViewerSettingsTextAlignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNovelViewerSettingsTextAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNovelViewerSettingsTextAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the view is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_settings_text_align, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutNovelViewerSettingsTextAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_settings_text_align, null, false, bindingComponent);
  }

  public static LayoutNovelViewerSettingsTextAlignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNovelViewerSettingsTextAlignBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Fetches the binding for a view inflated from the text align layout, cast to this type.
    return (LayoutNovelViewerSettingsTextAlignBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_novel_viewer_settings_text_align);
  }
}
