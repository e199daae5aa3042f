/*
 * Supplies ConcernSuggestionRepository objects for injection, passing a LegacySeriesApiService
 * fetched from the held provider to the constructor.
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
public final class ConcernSuggestionRepository_Factory implements Factory<ConcernSuggestionRepository> {
  /**
   * The only dependency, asked for again on every get().
   */
  private final Provider<LegacySeriesApiService> apiServiceProvider;

  public ConcernSuggestionRepository_Factory(Provider<LegacySeriesApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ConcernSuggestionRepository get() {
    // Returns a new repository per call; this factory holds no earlier instance.
    return newInstance(apiServiceProvider.get());
  }

  public static ConcernSuggestionRepository_Factory create(
      Provider<LegacySeriesApiService> apiServiceProvider) {
    return new ConcernSuggestionRepository_Factory(apiServiceProvider);
  }

  /**
   * Builds the repository from a service the caller already has, with no provider involved.
   */
  public static ConcernSuggestionRepository newInstance(LegacySeriesApiService apiService) {
    return new ConcernSuggestionRepository(apiService);
  }
}
