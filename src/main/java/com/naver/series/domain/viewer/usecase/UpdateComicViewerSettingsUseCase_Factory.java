package com.naver.series.domain.viewer.usecase;

import com.naver.series.domain.repository.viewer.ComicViewerSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds UpdateComicViewerSettingsUseCase. Nothing is cached, so each get() returns a distinct
 * object.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateComicViewerSettingsUseCase_Factory implements Factory<UpdateComicViewerSettingsUseCase> {
  private final Provider<ComicViewerSettingsRepository> repositoryProvider;

  public UpdateComicViewerSettingsUseCase_Factory(
      Provider<ComicViewerSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateComicViewerSettingsUseCase get() {
    // The provider is queried at call time rather than stored as a resolved repository.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateComicViewerSettingsUseCase newInstance(
      ComicViewerSettingsRepository repository) {
    return new UpdateComicViewerSettingsUseCase(repository);
  }
}
