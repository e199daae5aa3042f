/*
 * A typed handle for the novel_viewer_activity layout. It exposes the e-book reader view, its
 * scrap view, a settings container and a reward event view as public final fields, which the
 * subclass constructor sets once. The settings view model is the one bindable variable: the
 * subclass implements setSettingViewModel, and getSettingViewModel reads the protected field back.
 * inflate creates a new view tree from the layout, and bind wraps a tree that already exists. The
 * plain overloads pass the default binding component to the deprecated ones.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.event.RewardEventPushView;
import com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel;
import com.cymenix.epubreader.extension.series.only.SeriesEPubReaderView;
import com.cymenix.epubreader.extension.ui.scrap.EPubReaderExtensionScrapView;

public abstract class NovelViewerActivityBinding extends ViewDataBinding {
  @NonNull
  public final EPubReaderExtensionScrapView epubReaderScrapView;

  @NonNull
  public final SeriesEPubReaderView layoutEpub;

  @NonNull
  public final FrameLayout layoutSetting;

  @NonNull
  public final RewardEventPushView rewardEventPush;

  /**
   * Holds the last model given to the setter. It may be null.
   */
  @Bindable
  protected NovelViewerSettingsViewModel mSettingViewModel;

  /**
   * Views are stored in the order received, so a subclass must pass them in the order of this
   * parameter list.
   */
  protected NovelViewerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EPubReaderExtensionScrapView epubReaderScrapView, SeriesEPubReaderView layoutEpub,
      FrameLayout layoutSetting, RewardEventPushView rewardEventPush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epubReaderScrapView = epubReaderScrapView;
    this.layoutEpub = layoutEpub;
    this.layoutSetting = layoutSetting;
    this.rewardEventPush = rewardEventPush;
  }

  @NonNull
  public static NovelViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NovelViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NovelViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the tree stays
    // unattached.
    return ViewDataBinding.<NovelViewerActivityBinding>inflateInternal(inflater, R.layout.novel_viewer_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NovelViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the tree is returned detached.
    return ViewDataBinding.<NovelViewerActivityBinding>inflateInternal(inflater, R.layout.novel_viewer_activity, null, false, component);
  }

  public static NovelViewerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NovelViewerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (NovelViewerActivityBinding)bind(component, view, R.layout.novel_viewer_activity);
  }

  /**
   * Left abstract so the subclass can store the value and also mark it dirty and request a rebind.
   */
  public abstract void setSettingViewModel(@Nullable NovelViewerSettingsViewModel settingViewModel);

  @Nullable
  public NovelViewerSettingsViewModel getSettingViewModel() {
    return mSettingViewModel;
  }
}
