/*
 * Declares typed references to the label, the auto checkbox and the seek bar of
 * layout_viewer_brightness, together with the presenter variable. Static factories either inflate
 * that layout or attach to a view already inflated from it. The abstract setter is implemented by
 * the Impl class, which marks the binding dirty so the presenter's listeners reach the views on
 * the next binding pass; the getter only returns the field.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.novel.presenter.BrightnessSeekbarPresenter;

public abstract class LayoutViewerBrightnessBinding extends ViewDataBinding {
  @NonNull
  public final TextView textBrightness;

  @NonNull
  public final CheckBox viewerBrightnessAuto;

  @NonNull
  public final SeekBar viewerBrightnessSeekbar;

  @Bindable
  protected BrightnessSeekbarPresenter mBrightnessSeekbarPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the brightness Impl
   * passes 0.
   */
  protected LayoutViewerBrightnessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textBrightness, CheckBox viewerBrightnessAuto, SeekBar viewerBrightnessSeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textBrightness = textBrightness;
    this.viewerBrightnessAuto = viewerBrightnessAuto;
    this.viewerBrightnessSeekbar = viewerBrightnessSeekbar;
  }

  public abstract void setBrightnessSeekbarPresenter(
      @Nullable BrightnessSeekbarPresenter brightnessSeekbarPresenter);

  @Nullable
  public BrightnessSeekbarPresenter getBrightnessSeekbarPresenter() {
    return mBrightnessSeekbarPresenter;
  }

  /**
   * The non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
   * deprecated ones, which inflate layout_viewer_brightness.
   */
  @NonNull
  public static LayoutViewerBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewerBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutViewerBrightnessBinding>inflateInternal(inflater, R.layout.layout_viewer_brightness, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewerBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewerBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a hierarchy itself.
    return ViewDataBinding.<LayoutViewerBrightnessBinding>inflateInternal(inflater, R.layout.layout_viewer_brightness, null, false, component);
  }

  @NonNull
  public static LayoutViewerBrightnessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewerBrightnessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to an existing view inflated from layout_viewer_brightness instead of
    // inflating a new one.
    return bind(component, view, R.layout.layout_viewer_brightness);
  }
}
