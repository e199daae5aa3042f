/*
 * Lets Dagger build RewardFortuneRepository objects from two dependencies: the remote API service
 * and the fortune popup result mapper, each pulled from its own stored provider. get() resolves
 * both in that order, which matches the constructor's parameter order, and hands them to
 * newInstance. Nothing is cached, so every call builds a new repository.
 */
package com.naver.series.viewer.event;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardFortuneRepository_Factory implements Factory<RewardFortuneRepository> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  private final Provider<FortunePopupResultMapper> mapperProvider;

  public RewardFortuneRepository_Factory(Provider<LegacySeriesApiService> serviceProvider,
      Provider<FortunePopupResultMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RewardFortuneRepository get() {
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  public static RewardFortuneRepository_Factory create(
      Provider<LegacySeriesApiService> serviceProvider,
      Provider<FortunePopupResultMapper> mapperProvider) {
    return new RewardFortuneRepository_Factory(serviceProvider, mapperProvider);
  }

  public static RewardFortuneRepository newInstance(LegacySeriesApiService service,
      FortunePopupResultMapper mapper) {
    // Only a constructor call; the arguments are passed through unchecked.
    return new RewardFortuneRepository(service, mapper);
  }
}
