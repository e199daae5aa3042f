/*
 * Abstract binding type for the comic viewer activity layout. It exposes three views (a reward
 * event push view, the viewer container and the settings container) and one bindable settings view
 * model. A subclass stores the model through setViewModel, and getViewModel returns null until
 * that happens. The static inflate and bind overloads create or attach a binding for
 * activity_comic_viewer; the short forms supply the default binding component to the deprecated
 * forms that take one explicitly.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.ViewerContainerLayout;
import com.naver.series.viewer.comic.ComicViewerSettingsViewModel;
import com.naver.series.viewer.event.RewardEventPushView;

public abstract class ActivityComicViewerBinding extends ViewDataBinding {
  @NonNull
  public final RewardEventPushView rewardEventPush;

  @NonNull
  public final ViewerContainerLayout viewerContainer;

  @NonNull
  public final ConstraintLayout viewerSettingsContainer;

  @Bindable
  protected ComicViewerSettingsViewModel viewModel;

  /**
   * The views are passed in already resolved. _localFieldCount tells the base how many observable
   * fields the subclass tracks.
   */
  protected ActivityComicViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RewardEventPushView rewardEventPush, ViewerContainerLayout viewerContainer,
      ConstraintLayout viewerSettingsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardEventPush = rewardEventPush;
    this.viewerContainer = viewerContainer;
    this.viewerSettingsContainer = viewerSettingsContainer;
  }

  @Nullable
  public ComicViewerSettingsViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable ComicViewerSettingsViewModel viewModel);

  @NonNull
  public static ActivityComicViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComicViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComicViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComicViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComicViewerBinding>inflateInternal(inflater, R.layout.activity_comic_viewer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityComicViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComicViewerBinding>inflateInternal(inflater, R.layout.activity_comic_viewer, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityComicViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_comic_viewer, since the lookup is made against that layout
    // id and the result is cast to this type.
    return (ActivityComicViewerBinding)bind(component, view, R.layout.activity_comic_viewer);
  }
}
