/*
 * Adapts KeyModule.provide() to the Dagger Factory of Boolean interface, supplying the key-set
 * entry for ComicViewerEventViewModel.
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
public final class ComicViewerEventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Returns true in every case, because KeyModule.provide() is a constant.
  public static boolean provideEnabled() {
    return ComicViewerEventViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    // Boxes the primitive; with no fields, any instance gives the same answer.
    return provideEnabled();
  }

  private static final class InstanceHolder {
    static final ComicViewerEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComicViewerEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
