/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, so the key-set entry for
 * ComicViewerOnboardingViewModel can be supplied through the Factory interface.
 */
package com.naver.series.feature.viewer.comic.ui.onboarding;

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
public final class ComicViewerOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Always true, since KeyModule.provide() returns a constant.
  public static boolean provideEnabled() {
    return ComicViewerOnboardingViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    // Boxes the primitive result; the factory holds no state, so every instance returns the same
    // value.
    return provideEnabled();
  }

  private static final class InstanceHolder {
    static final ComicViewerOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComicViewerOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
