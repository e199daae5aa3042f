/*
 * Creates ResetRecentOpenContentsCloudUseCase objects that depend on LegacySeriesApiService. The
 * stored provider is queried once per get call, and the service it returns goes to newInstance, so
 * each get yields a new use-case object even when the provider hands back the same service.
 */
package com.naver.series.my.setting.developer.usecase;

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
public final class ResetRecentOpenContentsCloudUseCase_Factory implements Factory<ResetRecentOpenContentsCloudUseCase> {
  // Set once in the constructor and final, so a factory stays tied to one provider for its whole
  // life.
  private final Provider<LegacySeriesApiService> serviceProvider;

  public ResetRecentOpenContentsCloudUseCase_Factory(
      Provider<LegacySeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ResetRecentOpenContentsCloudUseCase get() {
    return newInstance(serviceProvider.get());
  }

  public static ResetRecentOpenContentsCloudUseCase_Factory create(
      Provider<LegacySeriesApiService> serviceProvider) {
    return new ResetRecentOpenContentsCloudUseCase_Factory(serviceProvider);
  }

  public static ResetRecentOpenContentsCloudUseCase newInstance(LegacySeriesApiService service) {
    return new ResetRecentOpenContentsCloudUseCase(service);
  }
}
