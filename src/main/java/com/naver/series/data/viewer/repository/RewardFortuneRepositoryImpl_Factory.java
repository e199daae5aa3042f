/*
 * Supplies RewardFortuneRepositoryImpl instances built from the API service and a
 * FortunePopupResultMapper. The constructor and create keep both providers. get resolves them at
 * call time and forwards them to newInstance, which calls the repository constructor.
 * @ScopeMetadata records Singleton, but this class stores no repository of its own.
 */
package com.naver.series.data.viewer.repository;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.viewer.FortunePopupResultMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RewardFortuneRepositoryImpl_Factory implements Factory<RewardFortuneRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<FortunePopupResultMapper> mapperProvider;

  public RewardFortuneRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<FortunePopupResultMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  // Both providers are queried afresh on every call, service first and then mapper, and a new
  // repository wraps the results.
  @Override public RewardFortuneRepositoryImpl get() {
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  public static RewardFortuneRepositoryImpl_Factory create(
      Provider<SeriesApiService> serviceProvider,
      Provider<FortunePopupResultMapper> mapperProvider) {
    return new RewardFortuneRepositoryImpl_Factory(serviceProvider, mapperProvider);
  }

  public static RewardFortuneRepositoryImpl newInstance(SeriesApiService service,
      FortunePopupResultMapper mapper) {
    return new RewardFortuneRepositoryImpl(service, mapper);
  }
}
