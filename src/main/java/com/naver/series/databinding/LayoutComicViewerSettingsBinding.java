/*
 * Declares the binding type for the comic viewer settings layout. It holds the included sub-layout
 * bindings and the preview-comment switch as final fields, keeps three bindable variables, and
 * offers static inflate and bind entry points. Every entry point ends in
 * ViewDataBinding.inflateInternal or bind with the layout_comic_viewer_settings resource, and the
 * concrete subclass is resolved from that layout. Getters return the last stored variable. The
 * abstract setters are implemented by the subclass, which also marks the binding dirty and
 * requests a rebind.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.comic.ComicViewerSettingsViewModel;
import com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter;
import com.naver.series.viewer.ui.common.widget.ViewerSettingSwitchView;

public abstract class LayoutComicViewerSettingsBinding extends ViewDataBinding {

  @NonNull
  public final LayoutComicViewerBrightnessBinding layoutViewerBrightness;

  @NonNull
  public final LayoutViewerSettingsResetBinding layoutViewerReset;

  @NonNull
  public final LayoutViewerVolumeKeyNightModeBinding layoutViewerVolumeKeyNightMode;

  @NonNull
  public final LayoutViewerSettingsOrientationBinding settingsOrientation;

  /**
   * Can be null; LayoutComicViewerSettingsBindingImpl passes null for it.
   */
  @Nullable
  public final View dividerCenter;

  @NonNull
  public final LayoutViewerSettingsStatusBarBinding settingsStatusBar;

  @NonNull
  public final ViewerSettingSwitchView switchViewerPreviewComment;

  /**
   * Written by the subclass setters and read by its executeBindings. Assigning it directly skips
   * the dirty flag, so no rebind follows.
   */
  @Bindable
  protected CompoundButton.OnCheckedChangeListener mScreenOrientationListener;

  @Bindable
  protected ComicViewerSettingsViewModel mViewModel;

  @Bindable
  protected ComicBrightnessSeekbarPresenter mBrightnessSeekbarPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass reports through onFieldChange;
   * the Impl passes 8.
   */
  protected LayoutComicViewerSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerCenter, LayoutComicViewerBrightnessBinding layoutViewerBrightness,
      LayoutViewerSettingsResetBinding layoutViewerReset,
      LayoutViewerVolumeKeyNightModeBinding layoutViewerVolumeKeyNightMode,
      LayoutViewerSettingsOrientationBinding settingsOrientation,
      LayoutViewerSettingsStatusBarBinding settingsStatusBar,
      ViewerSettingSwitchView switchViewerPreviewComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutViewerBrightness = layoutViewerBrightness;
    this.layoutViewerReset = layoutViewerReset;
    this.layoutViewerVolumeKeyNightMode = layoutViewerVolumeKeyNightMode;
    this.settingsOrientation = settingsOrientation;
    this.dividerCenter = dividerCenter;
    this.settingsStatusBar = settingsStatusBar;
    this.switchViewerPreviewComment = switchViewerPreviewComment;
  }

  @NonNull
  public static LayoutComicViewerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates to the component overload and passes DataBindingUtil's default component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutComicViewerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<LayoutComicViewerSettingsBinding>inflateInternal(inflater, R.layout.layout_comic_viewer_settings, root, attachToParent, component);
  }

  @NonNull
  public static LayoutComicViewerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutComicViewerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated without a container's layout params and is not
    // attached anywhere.
    return ViewDataBinding.<LayoutComicViewerSettingsBinding>inflateInternal(inflater, R.layout.layout_comic_viewer_settings, null, false, component);
  }

  public static LayoutComicViewerSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutComicViewerSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from layout_comic_viewer_settings and casts
    // it to this type.
    return (LayoutComicViewerSettingsBinding)bind(component, view, R.layout.layout_comic_viewer_settings);
  }

  @Nullable
  public CompoundButton.OnCheckedChangeListener getScreenOrientationListener() {
    // Returns the last value given to setScreenOrientationListener, or null if none was set.
    return mScreenOrientationListener;
  }

  public abstract void setScreenOrientationListener(
      @Nullable CompoundButton.OnCheckedChangeListener screenOrientationListener);

  @Nullable
  public ComicViewerSettingsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ComicViewerSettingsViewModel viewModel);

  @Nullable
  public ComicBrightnessSeekbarPresenter getBrightnessSeekbarPresenter() {
    return mBrightnessSeekbarPresenter;
  }

  public abstract void setBrightnessSeekbarPresenter(
      @Nullable ComicBrightnessSeekbarPresenter brightnessSeekbarPresenter);
}
