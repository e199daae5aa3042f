/*
 * Creates the read-mode settings bottom-bar view model, whose constructor takes no arguments. The
 * factory therefore holds no providers, and every create call returns one shared instance, while
 * get builds a new view model on each call.
 */
package com.naver.series.feature.viewer.novel.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NovelViewerSettingsBottomBarInReadModeViewModel_Factory implements Factory<NovelViewerSettingsBottomBarInReadModeViewModel> {
  @Override
  public NovelViewerSettingsBottomBarInReadModeViewModel get() {
    return newInstance();
  }

  public static NovelViewerSettingsBottomBarInReadModeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NovelViewerSettingsBottomBarInReadModeViewModel newInstance() {
    return new NovelViewerSettingsBottomBarInReadModeViewModel();
  }

  /**
   * Class initialization of this holder builds the shared factory once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final NovelViewerSettingsBottomBarInReadModeViewModel_Factory INSTANCE = new NovelViewerSettingsBottomBarInReadModeViewModel_Factory();
  }
}
