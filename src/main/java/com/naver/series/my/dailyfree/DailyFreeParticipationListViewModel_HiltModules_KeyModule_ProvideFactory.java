/*
 * Supplies the String that KeyModule.provide() returns, qualified into Hilt's view model key set,
 * so DailyFreeParticipationListViewModel is listed among Hilt view models.
 */
package com.naver.series.my.dailyfree;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DailyFreeParticipationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The holder class is loaded and its single instance built on the first create() call, so every
   * caller shares one factory.
   */
  public static DailyFreeParticipationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide() returns null, checkNotNullFromProvides throws instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(DailyFreeParticipationListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DailyFreeParticipationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyFreeParticipationListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
