/*
 * Builds DailyFreeRepositoryImpl for Dagger. It resolves a SeriesApiService provider and a
 * DailyFreeParticipateMapper provider and passes the two values, service first, through
 * newInstance to the constructor.
 */
package com.naver.series.data.contents.home;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contentshome.DailyFreeParticipateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DailyFreeRepositoryImpl_Factory implements Factory<DailyFreeRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<DailyFreeParticipateMapper> mapperProvider;

  public DailyFreeRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<DailyFreeParticipateMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DailyFreeRepositoryImpl get() {
    // A new repository is made on every call, and nothing resolved here is stored on the factory.
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  /**
   * Builds the repository directly from ready dependencies, with no providers involved.
   */
  public static DailyFreeRepositoryImpl newInstance(SeriesApiService service,
      DailyFreeParticipateMapper mapper) {
    return new DailyFreeRepositoryImpl(service, mapper);
  }
}
