/*
 * Builds DailyFreeParticipationRepositoryImpl objects for dagger: get() pulls a
 * LegacySeriesApiService from serviceProvider and hands it to newInstance, which passes it
 * straight to the repository constructor.
 */
package com.naver.series.data.my;

import com.naver.series.core.network.service.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DailyFreeParticipationRepositoryImpl_Factory implements Factory<DailyFreeParticipationRepositoryImpl> {
  /**
   * Read on every get() call, so each new repository receives whatever the provider returns at
   * that moment.
   */
  private Provider<LegacySeriesApiService> serviceProvider;

  @Override
  public DailyFreeParticipationRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  /**
   * Static, so a caller already holding a service can build the repository without this factory.
   */
  public static DailyFreeParticipationRepositoryImpl newInstance(LegacySeriesApiService service) {
    return new DailyFreeParticipationRepositoryImpl(service);
  }
}
