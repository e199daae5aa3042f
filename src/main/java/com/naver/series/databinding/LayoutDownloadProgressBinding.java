/*
 * Holds the views of the download progress layout and a nullable Integer percentage that drives
 * them. Instances come from the static inflate overloads or bind, all of which pass
 * layout_download_progress and a binding component to ViewDataBinding. The returned subclass
 * applies percentage to the views, and the getter returns the last value stored, or null before
 * any set.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutDownloadProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downloadBackground;

  @NonNull
  public final ConstraintLayout layoutDownloadPercent;

  @NonNull
  public final ConstraintLayout layoutProgress;

  /**
   * Assigned by the subclass setter, which also flags it dirty and requests a rebind.
   */
  @Bindable
  protected Integer mPercentage;

  protected LayoutDownloadProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView downloadBackground, ConstraintLayout layoutDownloadPercent,
      ConstraintLayout layoutProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBackground = downloadBackground;
    this.layoutDownloadPercent = layoutDownloadPercent;
    this.layoutProgress = layoutProgress;
  }

  /**
   * Setting the field alone would not update the views; the subclass implementation marks the
   * value dirty and schedules the rebind.
   */
  public abstract void setPercentage(@Nullable Integer percentage);

  @Nullable
  public Integer getPercentage() {
    return this.mPercentage;
  }

  @NonNull
  public static LayoutDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, like the other non-deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the result is not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutDownloadProgressBinding>inflateInternal(inflater, R.layout.layout_download_progress, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false.
    return ViewDataBinding.<LayoutDownloadProgressBinding>inflateInternal(inflater, R.layout.layout_download_progress, null, false, component);
  }

  public static LayoutDownloadProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDownloadProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from layout_download_progress.
    return ViewDataBinding.<LayoutDownloadProgressBinding>bind(component, view, R.layout.layout_download_progress);
  }
}
