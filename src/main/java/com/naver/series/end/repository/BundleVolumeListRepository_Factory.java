/*
 * Provides BundleVolumeListRepository objects for dependency injection, each built from a
 * LegacySeriesApiService taken from the held provider.
 */
package com.naver.series.end.repository;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundleVolumeListRepository_Factory implements Factory<BundleVolumeListRepository> {
  /**
   * Resolved again on each get() call; the factory keeps no service of its own.
   */
  private final Provider<LegacySeriesApiService> apiServiceProvider;

  public BundleVolumeListRepository_Factory(Provider<LegacySeriesApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BundleVolumeListRepository get() {
    // Each call builds a new repository, since nothing is cached here.
    return newInstance(apiServiceProvider.get());
  }

  public static BundleVolumeListRepository_Factory create(
      Provider<LegacySeriesApiService> apiServiceProvider) {
    return new BundleVolumeListRepository_Factory(apiServiceProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold a service.
   */
  public static BundleVolumeListRepository newInstance(LegacySeriesApiService apiService) {
    return new BundleVolumeListRepository(apiService);
  }
}
