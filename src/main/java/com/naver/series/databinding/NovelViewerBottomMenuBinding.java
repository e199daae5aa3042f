/*
 * Declares the binding for the novel viewer's bottom menu layout, with two toggle buttons,
 * previous and next buttons, a seek bar, a percent label and a comment label. It also holds two
 * bindable values, a position seek bar presenter and a settings view model. Subclasses decide how
 * each value reaches the views. Instances come from inflate, which builds the layout, or from
 * bind, which wraps an already inflated view. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel;
import com.naver.series.viewer.novel.presenter.PositionSeekBarSettingPresenter;

public abstract class NovelViewerBottomMenuBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor, from the views the subclass located.
   */
  @NonNull
  public final ToggleButton continueViewing;

  @NonNull
  public final ToggleButton toggleViewType;

  @NonNull
  public final TextView viewerComment;

  @NonNull
  public final Button viewerNext;

  @NonNull
  public final Button viewerPrev;

  @NonNull
  public final SeekBar viewerSeekbar;

  @NonNull
  public final TextView viewerSeekbarPercent;

  /**
   * The last presenter given to setPositionSeekbarPresenter; it is null until one is set.
   */
  @Bindable
  protected PositionSeekBarSettingPresenter mPositionSeekbarPresenter;

  /**
   * The last view model given to setViewModel; in the implementation its commentCount and lastPage
   * drive the comment label and the continue-viewing toggle.
   */
  @Bindable
  protected NovelViewerSettingsViewModel mViewModel;

  protected NovelViewerBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton continueViewing, ToggleButton toggleViewType, TextView viewerComment,
      Button viewerNext, Button viewerPrev, SeekBar viewerSeekbar, TextView viewerSeekbarPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueViewing = continueViewing;
    this.toggleViewType = toggleViewType;
    this.viewerComment = viewerComment;
    this.viewerNext = viewerNext;
    this.viewerPrev = viewerPrev;
    this.viewerSeekbar = viewerSeekbar;
    this.viewerSeekbarPercent = viewerSeekbarPercent;
  }

  /**
   * Implementations store the presenter; whether a rebind follows is up to the subclass.
   */
  public abstract void setPositionSeekbarPresenter(
      @Nullable PositionSeekBarSettingPresenter positionSeekbarPresenter);

  @Nullable
  public PositionSeekBarSettingPresenter getPositionSeekbarPresenter() {
    return mPositionSeekbarPresenter;
  }

  public abstract void setViewModel(@Nullable NovelViewerSettingsViewModel viewModel);

  @Nullable
  public NovelViewerSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NovelViewerBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelViewerBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated menu is added to root; root may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.novel_viewer_bottom_menu, root, attachToRoot, component);
  }

  @NonNull
  public static NovelViewerBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelViewerBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and no parent layout parameters apply.
    return ViewDataBinding.inflateInternal(inflater, R.layout.novel_viewer_bottom_menu, null, false, component);
  }

  public static NovelViewerBottomMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NovelViewerBottomMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from novel_viewer_bottom_menu.
    return (NovelViewerBottomMenuBinding)bind(component, view, R.layout.novel_viewer_bottom_menu);
  }
}
