/*
 * Dagger factory that builds a BenefitListRepository around a LegacySeriesApiService. get pulls a
 * service from the stored provider on every call and passes it to newInstance, so this class
 * caches nothing and each get returns a new repository.
 */
package com.naver.series.benefitlist;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BenefitListRepository_Factory implements Factory<BenefitListRepository> {
  private final Provider<LegacySeriesApiService> legacySeriesApiServiceProvider;

  public BenefitListRepository_Factory(
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider) {
    this.legacySeriesApiServiceProvider = legacySeriesApiServiceProvider;
  }

  @Override
  public BenefitListRepository get() {
    return newInstance(legacySeriesApiServiceProvider.get());
  }

  public static BenefitListRepository_Factory create(
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider) {
    return new BenefitListRepository_Factory(legacySeriesApiServiceProvider);
  }

  /**
   * Used by get, and callable directly when a service is already at hand, bypassing any provider.
   */
  public static BenefitListRepository newInstance(
      LegacySeriesApiService legacySeriesApiService) {
    return new BenefitListRepository(legacySeriesApiService);
  }
}
