/*
 * Supplies the key-set entry for RankingGroupViewModel: get boxes the true returned by
 * KeyModule.provide, and provideKey lets callers reach that value without a factory instance.
 */
package com.naver.series.feature.home.ranking.group;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RankingGroupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return RankingGroupViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder class is initialized only on first access to INSTANCE, which gives a lazily
  // created single instance without locking.
  private static final class InstanceHolder {
    static final RankingGroupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RankingGroupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
