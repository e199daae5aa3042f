/*
 * Supplies the Boolean entry for RankingViewModel's key-set binding by delegating to
 * KeyModule.provide, so get returns true boxed as a Boolean.
 */
package com.naver.series.feature.home.ranking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RankingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  /**
   * Static so the value can be read without a factory instance; it returns whatever
   * KeyModule.provide returns.
   */
  public static boolean provideKey() {
    return RankingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RankingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RankingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
