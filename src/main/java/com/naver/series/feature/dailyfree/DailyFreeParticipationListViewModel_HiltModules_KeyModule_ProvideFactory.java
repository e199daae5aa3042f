/*
 * Dagger Factory that yields the constant from KeyModule.provide, which marks
 * DailyFreeParticipationListViewModel in Hilt's view model key set. get boxes the boolean that the
 * static provide returns.
 */
package com.naver.series.feature.dailyfree;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class DailyFreeParticipationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    // Delegates to the module, so every path returns the value the module defines.
    return DailyFreeParticipationListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DailyFreeParticipationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyFreeParticipationListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
