/*
 * Holds the root, the progress bar and the description text of the scrap sync cover layout, with
 * no bindable values. Static inflate methods create it from locker_scrap_cover_sync, and bind
 * wraps a view already inflated from that layout. Callers then reach the three views through the
 * public fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LockerScrapCoverSyncBinding extends ViewDataBinding {

  /**
   * The layout's root view, exposed as a typed ConstraintLayout field.
   */
  @NonNull
  public final ConstraintLayout rootCoverSyncScrap;

  @NonNull
  public final TextView scrapOnSyncingDescription;

  @NonNull
  public final ProgressBar scrapOnSyncingProgress;

  /**
   * Stores the three located views. There are no variables, so nothing else is kept.
   */
  protected LockerScrapCoverSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootCoverSyncScrap, TextView scrapOnSyncingDescription,
      ProgressBar scrapOnSyncingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootCoverSyncScrap = rootCoverSyncScrap;
    this.scrapOnSyncingDescription = scrapOnSyncingDescription;
    this.scrapOnSyncingProgress = scrapOnSyncingProgress;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the result stays detached.
   */
  @NonNull
  public static LockerScrapCoverSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LockerScrapCoverSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockerScrapCoverSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_scrap_cover_sync, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LockerScrapCoverSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_scrap_cover_sync, null, false, component);
  }

  /**
   * The layout id passed along selects this binding, so the view must have been inflated from
   * locker_scrap_cover_sync.
   */
  public static LockerScrapCoverSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockerScrapCoverSyncBinding bind(@NonNull View view, @Nullable Object component) {
    return (LockerScrapCoverSyncBinding)ViewDataBinding.bind(component, view, R.layout.locker_scrap_cover_sync);
  }
}
