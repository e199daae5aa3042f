/*
 * Declares the typed view holder for the volume-key setting row. A checkbox and its label are
 * exposed as final fields, along with the NovelViewerSettingsViewModel that a concrete subclass
 * binds to them. Static inflate methods create layout_viewer_settings_volume_key, and bind methods
 * wrap an existing view. Both go through ViewDataBinding, with the short forms using
 * DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel;

public abstract class LayoutViewerSettingsVolumeKeyBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox viewerVolumeMove;

  @NonNull
  public final TextView viewerVolumeMoveText;

  /**
   * Null until setViewModel runs. The subclass then reads both LiveData inputs from it and writes
   * checkbox edits back through it.
   */
  @Bindable
  protected NovelViewerSettingsViewModel mViewModel;

  /**
   * The subclass passes 2 here, one per observed LiveData.
   */
  protected LayoutViewerSettingsVolumeKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox viewerVolumeMove, TextView viewerVolumeMoveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewerVolumeMove = viewerVolumeMove;
    this.viewerVolumeMoveText = viewerVolumeMoveText;
  }

  /**
   * Replacing the view model makes the subclass re-register its LiveData observers on the next
   * bind.
   */
  public abstract void setViewModel(@Nullable NovelViewerSettingsViewModel viewModel);

  @Nullable
  public NovelViewerSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutViewerSettingsVolumeKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewerSettingsVolumeKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_settings_volume_key, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewerSettingsVolumeKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewerSettingsVolumeKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_settings_volume_key, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static LayoutViewerSettingsVolumeKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewerSettingsVolumeKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutViewerSettingsVolumeKeyBinding)bind(component, view, R.layout.layout_viewer_settings_volume_key);
  }
}
