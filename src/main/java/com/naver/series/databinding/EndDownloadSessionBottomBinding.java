/*
 * Abstract data-binding type for end_download_session_bottom. It holds the bar's two buttons,
 * progress bar, container and status text as final fields, plus one EndDownloadViewModel variable.
 * The constructor receives views a subclass has already found and passes the binding component,
 * root and local field count up to ViewDataBinding. Every inflate overload reaches inflateInternal
 * with this layout id, and both bind overloads use ViewDataBinding's bind with the same id.
 * Overloads without a component use DataBindingUtil's default one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.EndDownloadViewModel;

/**
 * Data-binding base for end_download_session_bottom: the views its binding holds and the variables set on it.
 */
public abstract class EndDownloadSessionBottomBinding extends ViewDataBinding {
  /**
   * Each of the five view fields is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final Button btnDownloadCancelAll;

  @NonNull
  public final Button btnDownloadRetry;

  @NonNull
  public final ProgressBar downloadAllProgress;

  @NonNull
  public final ConstraintLayout downloadBottomBar;

  @NonNull
  public final TextView downloadStatusText;

  /**
   * Unlike most bound fields this one has no m prefix. The getter returns it as stored, which is
   * null until a setter assigns it.
   */
  @Bindable
  protected EndDownloadViewModel downloadViewModel;

  protected EndDownloadSessionBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDownloadCancelAll, Button btnDownloadRetry, ProgressBar downloadAllProgress,
      ConstraintLayout downloadBottomBar, TextView downloadStatusText) {
    // The superclass gets the component, root and field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownloadCancelAll = btnDownloadCancelAll;
    this.btnDownloadRetry = btnDownloadRetry;
    this.downloadAllProgress = downloadAllProgress;
    this.downloadBottomBar = downloadBottomBar;
    this.downloadStatusText = downloadStatusText;
  }

  /**
   * Abstract, so a concrete subclass supplies how a newly set view model is stored and bound.
   */
  public abstract void setDownloadViewModel(@Nullable EndDownloadViewModel downloadViewModel);

  @Nullable
  public EndDownloadViewModel getDownloadViewModel() {
    return downloadViewModel;
  }

  @NonNull
  public static EndDownloadSessionBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EndDownloadSessionBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent is attached to only when attachToRoot is true; otherwise it supplies layout
    // params at most.
    return ViewDataBinding.<EndDownloadSessionBottomBinding>inflateInternal(inflater, R.layout.end_download_session_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static EndDownloadSessionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EndDownloadSessionBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and the view is never attached, so the caller places the returned root.
    return ViewDataBinding.<EndDownloadSessionBottomBinding>inflateInternal(inflater, R.layout.end_download_session_bottom, null, false, component);
  }

  public static EndDownloadSessionBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EndDownloadSessionBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build for view, and the result is cast to this type.
    return (EndDownloadSessionBottomBinding)bind(component, view, R.layout.end_download_session_bottom);
  }
}
