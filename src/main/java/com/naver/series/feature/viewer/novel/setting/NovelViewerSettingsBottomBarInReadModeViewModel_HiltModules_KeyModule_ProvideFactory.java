/*
 * Supplies the read-mode bottom-bar view model's key string, from KeyModule.provide, into the key
 * set named by the Hilt qualifier. With no state to keep, the factory exists as one shared
 * instance, and get and provide return the same module value.
 */
package com.naver.series.feature.viewer.novel.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NovelViewerSettingsBottomBarInReadModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NovelViewerSettingsBottomBarInReadModeViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null returned by the module is turned into an exception here instead of being placed in
    // the key set.
    return Preconditions.checkNotNullFromProvides(NovelViewerSettingsBottomBarInReadModeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Built once through class initialization, the first time create touches this holder.
   */
  private static final class InstanceHolder {
    private static final NovelViewerSettingsBottomBarInReadModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NovelViewerSettingsBottomBarInReadModeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
