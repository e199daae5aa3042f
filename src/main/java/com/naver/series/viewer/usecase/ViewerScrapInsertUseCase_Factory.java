/*
 * Supplies ViewerScrapInsertUseCase to Dagger from the same two dependencies the delete use case
 * factory uses, a ScrapApiRepository and a ViewerScrapRepository. get fetches them, and
 * newInstance builds the use case.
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
public final class ViewerScrapInsertUseCase_Factory implements Factory<ViewerScrapInsertUseCase> {
  // Both repository providers are stored as given and read only when get runs.
  private final Provider<ScrapApiRepository> scrapApiRepositoryProvider;

  private final Provider<ViewerScrapRepository> viewerScrapRepositoryProvider;

  public ViewerScrapInsertUseCase_Factory(
      Provider<ScrapApiRepository> scrapApiRepositoryProvider,
      Provider<ViewerScrapRepository> viewerScrapRepositoryProvider) {
    this.scrapApiRepositoryProvider = scrapApiRepositoryProvider;
    this.viewerScrapRepositoryProvider = viewerScrapRepositoryProvider;
  }

  @Override
  public ViewerScrapInsertUseCase get() {
    // Each call asks both providers again, API repository first, and builds a separate use case
    // from the results.
    return newInstance(scrapApiRepositoryProvider.get(), viewerScrapRepositoryProvider.get());
  }

  // Static entry that wires the providers without requesting either repository.
  public static ViewerScrapInsertUseCase_Factory create(
      Provider<ScrapApiRepository> scrapApiRepositoryProvider,
      Provider<ViewerScrapRepository> viewerScrapRepositoryProvider) {
    return new ViewerScrapInsertUseCase_Factory(scrapApiRepositoryProvider, viewerScrapRepositoryProvider);
  }

  public static ViewerScrapInsertUseCase newInstance(ScrapApiRepository scrapApiRepository,
      ViewerScrapRepository viewerScrapRepository) {
    return new ViewerScrapInsertUseCase(scrapApiRepository, viewerScrapRepository);
  }
}
