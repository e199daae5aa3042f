/*
 * Creates FirstUserRecommendRepository objects for a Dagger graph. The factory holds a Provider of
 * LegacySeriesApiService, and each get() takes a service from that provider and passes it to the
 * repository constructor through newInstance.
 */
package com.naver.series.recommend.viewholder.firstuser;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirstUserRecommendRepository_Factory implements Factory<FirstUserRecommendRepository> {
  private final Provider<LegacySeriesApiService> legacySeriesApiServiceProvider;

  public FirstUserRecommendRepository_Factory(
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider) {
    this.legacySeriesApiServiceProvider = legacySeriesApiServiceProvider;
  }

  /**
   * No instance is cached here, so every call yields a new repository. Only the service instance
   * may be shared, depending on how its provider is scoped.
   */
  @Override
  public FirstUserRecommendRepository get() {
    return newInstance(legacySeriesApiServiceProvider.get());
  }

  public static FirstUserRecommendRepository_Factory create(
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider) {
    return new FirstUserRecommendRepository_Factory(legacySeriesApiServiceProvider);
  }

  public static FirstUserRecommendRepository newInstance(
      LegacySeriesApiService legacySeriesApiService) {
    return new FirstUserRecommendRepository(legacySeriesApiService);
  }
}
