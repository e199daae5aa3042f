/*
 * Supplies RewardFloatingBannerMapper objects to Dagger, giving each the IntegrationLogMapper its
 * provider returns at the moment get runs.
 */
package com.naver.series.data.mapper.reward;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RewardFloatingBannerMapper_Factory implements Factory<RewardFloatingBannerMapper> {
  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  @Override
  public RewardFloatingBannerMapper get() {
    // Returns a fresh mapper per call; ScopeMetadata only records the Singleton scope, so any
    // reuse has to come from whatever holds this factory.
    return newInstance(integrationLogMapperProvider.get());
  }

  public static RewardFloatingBannerMapper newInstance(IntegrationLogMapper integrationLogMapper) {
    return new RewardFloatingBannerMapper(integrationLogMapper);
  }
}
