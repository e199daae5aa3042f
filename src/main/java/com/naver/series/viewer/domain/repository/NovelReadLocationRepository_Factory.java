/*
 * Builds NovelReadLocationRepository objects from three dependencies: a read history repository, a
 * speech history repository and a LegacySeriesApiService. Each dependency is held as a Provider
 * and is resolved only when get is called, so constructing the factory creates none of them. get
 * resolves all three and passes them to newInstance, which calls the constructor directly. No
 * scope is recorded, and each get returns a new repository.
 */
package com.naver.series.viewer.domain.repository;

import com.naver.series.data.repository.viewer.ViewerReadHistoryRepository;
import com.naver.series.data.repository.viewer.ViewerSpeechHistoryRepository;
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
public final class NovelReadLocationRepository_Factory implements Factory<NovelReadLocationRepository> {
  private final Provider<ViewerReadHistoryRepository> readHistoryRepositoryProvider;

  private final Provider<ViewerSpeechHistoryRepository> speechHistoryRepositoryProvider;

  private final Provider<LegacySeriesApiService> legacySeriesApiServiceProvider;

  public NovelReadLocationRepository_Factory(
      Provider<ViewerReadHistoryRepository> readHistoryRepositoryProvider,
      Provider<ViewerSpeechHistoryRepository> speechHistoryRepositoryProvider,
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider) {
    this.readHistoryRepositoryProvider = readHistoryRepositoryProvider;
    this.speechHistoryRepositoryProvider = speechHistoryRepositoryProvider;
    this.legacySeriesApiServiceProvider = legacySeriesApiServiceProvider;
  }

  @Override
  public NovelReadLocationRepository get() {
    // The providers are resolved left to right, read history, then speech history, then the API
    // service, which is the constructor's parameter order; a failure in an earlier provider stops
    // the later ones from being asked.
    return newInstance(readHistoryRepositoryProvider.get(), speechHistoryRepositoryProvider.get(), legacySeriesApiServiceProvider.get());
  }

  public static NovelReadLocationRepository_Factory create(
      Provider<ViewerReadHistoryRepository> readHistoryRepositoryProvider,
      Provider<ViewerSpeechHistoryRepository> speechHistoryRepositoryProvider,
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider) {
    return new NovelReadLocationRepository_Factory(readHistoryRepositoryProvider, speechHistoryRepositoryProvider, legacySeriesApiServiceProvider);
  }

  public static NovelReadLocationRepository newInstance(
      ViewerReadHistoryRepository readHistoryRepository,
      ViewerSpeechHistoryRepository speechHistoryRepository,
      LegacySeriesApiService legacySeriesApiService) {
    // Lets a caller that already holds the three objects build a repository without any providers.
    return new NovelReadLocationRepository(readHistoryRepository, speechHistoryRepository, legacySeriesApiService);
  }
}
