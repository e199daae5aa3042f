/*
 * Gives the key-set entry for the settings view model its value by calling KeyModule.provide,
 * which returns true. get exposes it as a boxed Boolean through the Factory interface.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NovelViewerSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return NovelViewerSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the shared instance is created on first access to INSTANCE.
   */
  private static final class InstanceHolder {
    static final NovelViewerSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NovelViewerSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
