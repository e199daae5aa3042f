/*
 * Supplies the String key under which NovelViewerSettingsViewModel appears in the view model key
 * set, taken from the module's provide method and checked for null.
 */
package com.naver.series.viewer.ui.novel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NovelViewerSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NovelViewerSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key from the module becomes a NullPointerException here instead of being passed on to
    // the key set.
    return Preconditions.checkNotNullFromProvides(NovelViewerSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single stateless factory instance, which is created once when create first loads
   * this class.
   */
  private static final class InstanceHolder {
    private static final NovelViewerSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NovelViewerSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
