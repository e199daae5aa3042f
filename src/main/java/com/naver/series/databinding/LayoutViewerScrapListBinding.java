/*
 * Declares the eight views of the scrap list layout and a bindable NovelViewerScrapViewModel
 * field, with static factories that inflate layout_viewer_scrap_list or bind an existing root
 * view. Factories without a component use DataBindingUtil's default component. setViewModel is
 * left to LayoutViewerScrapListBindingImpl, which stores the model, marks it dirty and schedules a
 * rebind so the list, empty and syncing panels follow it.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.viewer.ui.novel.NovelViewerScrapViewModel;

public abstract class LayoutViewerScrapListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewerScrapList;

  /**
   * Receives the "sync completed and list empty" flag from LayoutViewerScrapListBindingImpl's
   * visibility adapter call.
   */
  @NonNull
  public final ConstraintLayout scrapEmpty;

  @NonNull
  public final TextView scrapEmptyDescription;

  @NonNull
  public final TextView scrapEmptyTitle;

  /**
   * Receives the negated sync-completed flag from LayoutViewerScrapListBindingImpl, so it is
   * flagged while sync is incomplete or unknown.
   */
  @NonNull
  public final ConstraintLayout scrapOnSyncing;

  @NonNull
  public final TextView scrapOnSyncingDescription;

  @NonNull
  public final ProgressBar scrapOnSyncingProgress;

  @NonNull
  public final ConstraintLayout volumeListBackground;

  /**
   * Protected so the subclass can write it; executeBindings reads it on each pass, and it is null
   * until set.
   */
  @Bindable
  protected NovelViewerScrapViewModel viewModel;

  protected LayoutViewerScrapListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerviewerScrapList,
      ConstraintLayout scrapEmpty, TextView scrapEmptyDescription, TextView scrapEmptyTitle,
      ConstraintLayout scrapOnSyncing, TextView scrapOnSyncingDescription,
      ProgressBar scrapOnSyncingProgress, ConstraintLayout volumeListBackground) {
    // The local field count is the number of LiveData slots the subclass observes;
    // LayoutViewerScrapListBindingImpl passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewerScrapList = recyclerviewerScrapList;
    this.scrapEmpty = scrapEmpty;
    this.scrapEmptyDescription = scrapEmptyDescription;
    this.scrapEmptyTitle = scrapEmptyTitle;
    this.scrapOnSyncing = scrapOnSyncing;
    this.scrapOnSyncingDescription = scrapOnSyncingDescription;
    this.scrapOnSyncingProgress = scrapOnSyncingProgress;
    this.volumeListBackground = volumeListBackground;
  }

  @NonNull
  public static LayoutViewerScrapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutViewerScrapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<LayoutViewerScrapListBinding>inflateInternal(inflater, R.layout.layout_viewer_scrap_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewerScrapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutViewerScrapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutViewerScrapListBinding>inflateInternal(inflater, R.layout.layout_viewer_scrap_list, null, false, component);
  }

  public static LayoutViewerScrapListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewerScrapListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_viewer_scrap_list for this cast to hold.
    return (LayoutViewerScrapListBinding)bind(component, view, R.layout.layout_viewer_scrap_list);
  }

  @Nullable
  public NovelViewerScrapViewModel getViewModel() {
    // Returns the last model set, or null before any setViewModel call.
    return viewModel;
  }

  public abstract void setViewModel(@Nullable NovelViewerScrapViewModel viewModel);
}
