/*
 * Supplies GetComicViewerTypeUseCase instances for Dagger from a ComicViewerSettingsRepository
 * provider. Each get() call queries the provider afresh and then delegates to newInstance.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.domain.repository.viewer.ComicViewerSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetComicViewerTypeUseCase_Factory implements Factory<GetComicViewerTypeUseCase> {
  /**
   * Held unresolved, so the settings repository is looked up only when a use case is requested,
   * not when the factory is built.
   */
  private final Provider<ComicViewerSettingsRepository> comicViewerSettingsRepositoryProvider;

  public GetComicViewerTypeUseCase_Factory(
      Provider<ComicViewerSettingsRepository> comicViewerSettingsRepositoryProvider) {
    this.comicViewerSettingsRepositoryProvider = comicViewerSettingsRepositoryProvider;
  }

  @Override
  public GetComicViewerTypeUseCase get() {
    return newInstance(comicViewerSettingsRepositoryProvider.get());
  }

  public static GetComicViewerTypeUseCase newInstance(
      ComicViewerSettingsRepository comicViewerSettingsRepository) {
    return new GetComicViewerTypeUseCase(comicViewerSettingsRepository);
  }
}
