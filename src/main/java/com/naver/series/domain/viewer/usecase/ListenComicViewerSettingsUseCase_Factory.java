/*
 * Supplies ListenComicViewerSettingsUseCase instances to the Dagger graph, built around a
 * ComicViewerSettingsRepository. The repository provider is stored when the factory is built and
 * is only queried inside get(). Each get() call therefore yields a fresh use case wrapping
 * whatever repository the provider returns at that moment.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.domain.repository.viewer.ComicViewerSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListenComicViewerSettingsUseCase_Factory implements Factory<ListenComicViewerSettingsUseCase> {
  private final Provider<ComicViewerSettingsRepository> repositoryProvider;

  public ListenComicViewerSettingsUseCase_Factory(
      Provider<ComicViewerSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListenComicViewerSettingsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point that builds the use case from a ready repository, so callers holding the
   * dependency directly need no Provider.
   */
  public static ListenComicViewerSettingsUseCase newInstance(
      ComicViewerSettingsRepository repository) {
    return new ListenComicViewerSettingsUseCase(repository);
  }
}
