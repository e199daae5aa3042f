/*
 * Builds ContentsRepository instances for Dagger: get pulls a LegacySeriesApiService from the
 * stored provider and hands it to newInstance, which calls the constructor, while the static
 * create and newInstance let callers wrap a provider or build one directly.
 */
package com.naver.series.contents;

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
    "rawtypes"
})
public final class ContentsRepository_Factory implements Factory<ContentsRepository> {
  private final Provider<LegacySeriesApiService> apiServiceProvider;

  public ContentsRepository_Factory(Provider<LegacySeriesApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ContentsRepository get() {
    // Nothing is cached, so each call asks the provider again and returns a new repository.
    return newInstance(apiServiceProvider.get());
  }

  public static ContentsRepository_Factory create(
      Provider<LegacySeriesApiService> apiServiceProvider) {
    return new ContentsRepository_Factory(apiServiceProvider);
  }

  public static ContentsRepository newInstance(LegacySeriesApiService apiService) {
    return new ContentsRepository(apiService);
  }
}
