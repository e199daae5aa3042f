/*
 * Declares the data-binding base for the download_list_activity layout: the view fields, the
 * downloadCount variable and the static inflate entry points. The concrete binding chosen by the
 * data binding library fills the fields and implements setDownloadCount. Its setDownloadCount
 * stores the value into mDownloadCount and schedules a rebind.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.R;

public abstract class DownloadListActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView downloadingTitle;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the last value given to setDownloadCount and is null until then; getDownloadCount and
   * the rebind both read it.
   */
  protected Integer mDownloadCount;

  protected DownloadListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button retryButton, TextView downloadingTitle,
      ConstraintLayout headerContainer, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.retryButton = retryButton;
    this.downloadingTitle = downloadingTitle;
    this.headerContainer = headerContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setDownloadCount(@Nullable Integer downloadCount);

  @Nullable
  public Integer getDownloadCount() {
    return mDownloadCount;
  }

  @NonNull
  public static DownloadListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot into a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.download_list_activity, null, false,
        component);
  }
}
