/*
 * Supplies the String key under which NovelViewerScrapViewModel is listed in the view model key
 * set, taking it from the module's provide method.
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
public final class NovelViewerScrapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NovelViewerScrapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a key
   * handed out here is never null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NovelViewerScrapViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the one shared factory, created once when create first touches this class; the factory
   * has no state, so a single instance serves every caller.
   */
  private static final class InstanceHolder {
    private static final NovelViewerScrapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NovelViewerScrapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
