/*
 * Base type for the viewer setting switch row, exposing its checkbox, new-dot image and title as
 * public final views. Subclasses supply the views through the constructor. The static inflate and
 * bind helpers fill in the default DataBindingComponent and then inflate or bind
 * layout_viewer_setting_switch_view through ViewDataBinding, casting the result to this type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutViewerSettingSwitchViewBinding extends ViewDataBinding {
  /**
   * Callers set the checkbox state directly, since no bound variable drives it.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imageviewNewDot;

  @NonNull
  public final TextView title;

  /**
   * Each view is stored exactly as passed; the subclass casts it from its binding slot.
   */
  protected LayoutViewerSettingSwitchViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, ImageView imageviewNewDot, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.imageviewNewDot = imageviewNewDot;
    this.title = title;
  }

  @NonNull
  public static LayoutViewerSettingSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the component overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutViewerSettingSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutViewerSettingSwitchViewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_viewer_setting_switch_view for the lookup
    // and cast to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewerSettingSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<LayoutViewerSettingSwitchViewBinding>inflateInternal(inflater, R.layout.layout_viewer_setting_switch_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutViewerSettingSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutViewerSettingSwitchViewBinding>inflateInternal(inflater, R.layout.layout_viewer_setting_switch_view, null, false, component);
  }

  @Deprecated
  public static LayoutViewerSettingSwitchViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so a view from a different layout fails here.
    return (LayoutViewerSettingSwitchViewBinding)bind(component, view, R.layout.layout_viewer_setting_switch_view);
  }
}
