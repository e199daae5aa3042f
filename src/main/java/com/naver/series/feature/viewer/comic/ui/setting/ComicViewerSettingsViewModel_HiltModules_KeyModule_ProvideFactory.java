/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean, so the key-set entry for
 * ComicViewerSettingsViewModel can be supplied through the Factory interface.
 */
package com.naver.series.feature.viewer.comic.ui.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ComicViewerSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Always true, since KeyModule.provide() returns a constant.
  public static boolean provideEnabled() {
    return ComicViewerSettingsViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    // Boxes the primitive; the factory is stateless, so all instances return the same value.
    return provideEnabled();
  }

  private static final class InstanceHolder {
    static final ComicViewerSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComicViewerSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
