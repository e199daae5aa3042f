/*
 * Builds NonSerialContentsRepository from a LegacySeriesApiService, the same service type that
 * ResetRecentOpenContentsCloudUseCase_Factory supplies. get fetches the service from the provider
 * on each call and hands it to newInstance, and create differs from the constructor only in being
 * static.
 */
package com.naver.series.nonserial;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NonSerialContentsRepository_Factory implements Factory<NonSerialContentsRepository> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  public NonSerialContentsRepository_Factory(Provider<LegacySeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NonSerialContentsRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static NonSerialContentsRepository_Factory create(
      Provider<LegacySeriesApiService> serviceProvider) {
    return new NonSerialContentsRepository_Factory(serviceProvider);
  }

  // This is the only repository constructor call in this factory, so a change to its parameters
  // needs matching edits here and in get.
  public static NonSerialContentsRepository newInstance(LegacySeriesApiService service) {
    return new NonSerialContentsRepository(service);
  }
}
