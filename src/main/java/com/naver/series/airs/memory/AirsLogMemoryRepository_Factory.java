/*
 * Supplies AirsLogMemoryRepository to Dagger from a single API-service provider: get resolves that
 * provider and passes the service to the static newInstance, which constructs the repository.
 */
package com.naver.series.airs.memory;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded here only as metadata, and this class itself caches nothing, so
 * every direct call to get constructs a new repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AirsLogMemoryRepository_Factory implements Factory<AirsLogMemoryRepository> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  public AirsLogMemoryRepository_Factory(Provider<LegacySeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AirsLogMemoryRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static AirsLogMemoryRepository_Factory create(
      Provider<LegacySeriesApiService> serviceProvider) {
    return new AirsLogMemoryRepository_Factory(serviceProvider);
  }

  public static AirsLogMemoryRepository newInstance(LegacySeriesApiService service) {
    return new AirsLogMemoryRepository(service);
  }
}
