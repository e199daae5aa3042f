package com.naver.series.domain.viewer.usecase;

import com.naver.series.domain.repository.viewer.ComicViewerSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies a new SetComicViewerTypeUseCase on every get(). It uses the same repository type as the
 * settings listen and update factories.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SetComicViewerTypeUseCase_Factory implements Factory<SetComicViewerTypeUseCase> {
  private final Provider<ComicViewerSettingsRepository> repositoryProvider;

  public SetComicViewerTypeUseCase_Factory(
      Provider<ComicViewerSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetComicViewerTypeUseCase get() {
    // The repository is resolved per call, not cached.
    return newInstance(repositoryProvider.get());
  }

  public static SetComicViewerTypeUseCase newInstance(ComicViewerSettingsRepository repository) {
    return new SetComicViewerTypeUseCase(repository);
  }
}
