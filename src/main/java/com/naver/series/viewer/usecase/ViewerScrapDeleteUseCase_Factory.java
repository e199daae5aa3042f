/*
 * Supplies ViewerScrapDeleteUseCase to Dagger with two dependencies, a ScrapApiRepository and a
 * ViewerScrapRepository. get obtains both from their providers, and newInstance hands them to the
 * constructor.
 */
package com.naver.series.viewer.usecase;

import com.naver.series.data.repository.scrap.ViewerScrapRepository;
import com.naver.series.viewer.ScrapApiRepository;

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
public final class ViewerScrapDeleteUseCase_Factory implements Factory<ViewerScrapDeleteUseCase> {
  private final Provider<ScrapApiRepository> scrapApiRepositoryProvider;

  // Second provider, for ViewerScrapRepository, kept next to the ScrapApiRepository provider so
  // both are resolved together inside get.
  private final Provider<ViewerScrapRepository> viewerScrapRepositoryProvider;

  public ViewerScrapDeleteUseCase_Factory(
      Provider<ScrapApiRepository> scrapApiRepositoryProvider,
      Provider<ViewerScrapRepository> viewerScrapRepositoryProvider) {
    this.scrapApiRepositoryProvider = scrapApiRepositoryProvider;
    this.viewerScrapRepositoryProvider = viewerScrapRepositoryProvider;
  }

  @Override
  public ViewerScrapDeleteUseCase get() {
    // A new use case is made on each call; the API repository is requested before the scrap
    // repository.
    return newInstance(scrapApiRepositoryProvider.get(), viewerScrapRepositoryProvider.get());
  }

  public static ViewerScrapDeleteUseCase_Factory create(
      Provider<ScrapApiRepository> scrapApiRepositoryProvider,
      Provider<ViewerScrapRepository> viewerScrapRepositoryProvider) {
    return new ViewerScrapDeleteUseCase_Factory(scrapApiRepositoryProvider, viewerScrapRepositoryProvider);
  }

  // Provider-free path that takes both repositories ready-made, in the order the constructor
  // expects.
  public static ViewerScrapDeleteUseCase newInstance(ScrapApiRepository scrapApiRepository,
      ViewerScrapRepository viewerScrapRepository) {
    return new ViewerScrapDeleteUseCase(scrapApiRepository, viewerScrapRepository);
  }
}
