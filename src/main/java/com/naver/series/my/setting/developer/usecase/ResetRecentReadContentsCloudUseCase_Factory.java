/*
 * Dagger factory for ResetRecentReadContentsCloudUseCase, whose only dependency is
 * SeriesApiService. get() resolves the service from its provider and passes it to newInstance,
 * which calls the constructor.
 */
package com.naver.series.my.setting.developer.usecase;

import com.naver.series.core.network.service.SeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResetRecentReadContentsCloudUseCase_Factory implements Factory<ResetRecentReadContentsCloudUseCase> {
  private Provider<SeriesApiService> seriesApiServiceProvider;

  public ResetRecentReadContentsCloudUseCase_Factory(
      Provider<SeriesApiService> seriesApiServiceProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
  }

  public static ResetRecentReadContentsCloudUseCase_Factory create(
      Provider<SeriesApiService> seriesApiServiceProvider) {
    return new ResetRecentReadContentsCloudUseCase_Factory(seriesApiServiceProvider);
  }

  @Override
  public ResetRecentReadContentsCloudUseCase get() {
    // A new use case per call. Whether the API service is shared between use cases is decided by
    // the service's binding scope.
    return newInstance(seriesApiServiceProvider.get());
  }

  /**
   * Lets callers that already hold a service, such as tests with a substitute, build the use case
   * without a provider.
   */
  public static ResetRecentReadContentsCloudUseCase newInstance(SeriesApiService seriesApiService) {
    return new ResetRecentReadContentsCloudUseCase(seriesApiService);
  }
}
