/*
 * Builds DailyFreeParticipationRepository objects for Dagger. get() pulls a LegacySeriesApiService
 * from the stored provider and passes it to newInstance, which calls the repository constructor.
 * The result feeds the provider in DailyFreeParticipationListUseCase_Factory.
 */
package com.naver.series.my.dailyfree;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyFreeParticipationRepository_Factory implements Factory<DailyFreeParticipationRepository> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  public DailyFreeParticipationRepository_Factory(
      Provider<LegacySeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DailyFreeParticipationRepository get() {
    // No repository is cached, so each call asks the provider for a service and wraps it in a new
    // repository.
    return newInstance(serviceProvider.get());
  }

  public static DailyFreeParticipationRepository_Factory create(
      Provider<LegacySeriesApiService> serviceProvider) {
    return new DailyFreeParticipationRepository_Factory(serviceProvider);
  }

  /**
   * Static, so a caller that holds a service can build the repository without a factory.
   */
  public static DailyFreeParticipationRepository newInstance(LegacySeriesApiService service) {
    return new DailyFreeParticipationRepository(service);
  }
}
