/*
 * Supplies the string key from LockerScrapTabViewModel_HiltModules.KeyModule, qualified for Hilt's
 * view-model key set. The factory holds no state, so create returns one shared instance held
 * lazily in InstanceHolder. get and provide both return the module's value after a null check.
 */
package com.naver.series.locker.scrap.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LockerScrapTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LockerScrapTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // key.
    return Preconditions.checkNotNullFromProvides(LockerScrapTabViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LockerScrapTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LockerScrapTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
