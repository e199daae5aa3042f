/*
 * Supplies the KeySet-qualified String key for LockerScrapContentsViewModel. create always returns
 * one shared factory, and get delegates to the static provide, which throws on a null key.
 */
package com.naver.series.locker.scrap.contents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LockerScrapContentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LockerScrapContentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LockerScrapContentsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This nested holder delays building the shared factory until create first touches it. Class
   * initialization guarantees a single instance.
   */
  private static final class InstanceHolder {
    private static final LockerScrapContentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LockerScrapContentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
