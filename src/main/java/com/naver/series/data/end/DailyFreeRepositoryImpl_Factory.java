/*
 * Supplies DailyFreeRepositoryImpl from a SeriesApiService provider and a
 * DailyFreeParticipateMapper provider. get resolves both providers and delegates to newInstance,
 * which invokes the constructor; create is a static shortcut to this factory's constructor.
 */
package com.naver.series.data.end;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.end.DailyFreeParticipateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyFreeRepositoryImpl_Factory implements Factory<DailyFreeRepositoryImpl> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<DailyFreeParticipateMapper> dailyFreeParticipateMapperProvider;

  public DailyFreeRepositoryImpl_Factory(Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<DailyFreeParticipateMapper> dailyFreeParticipateMapperProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.dailyFreeParticipateMapperProvider = dailyFreeParticipateMapperProvider;
  }

  /**
   * Nothing here caches the result, so two calls give two distinct repositories, each built from
   * whatever the providers return at that moment.
   */
  @Override
  public DailyFreeRepositoryImpl get() {
    return newInstance(seriesApiServiceProvider.get(), dailyFreeParticipateMapperProvider.get());
  }

  public static DailyFreeRepositoryImpl_Factory create(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<DailyFreeParticipateMapper> dailyFreeParticipateMapperProvider) {
    return new DailyFreeRepositoryImpl_Factory(seriesApiServiceProvider, dailyFreeParticipateMapperProvider);
  }

  /**
   * Usable without providers; the dependencies are passed in the constructor's order.
   */
  public static DailyFreeRepositoryImpl newInstance(SeriesApiService seriesApiService,
      DailyFreeParticipateMapper dailyFreeParticipateMapper) {
    return new DailyFreeRepositoryImpl(seriesApiService, dailyFreeParticipateMapper);
  }
}
