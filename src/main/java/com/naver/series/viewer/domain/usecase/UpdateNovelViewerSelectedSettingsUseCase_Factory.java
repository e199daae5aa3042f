/*
 * Builds UpdateNovelViewerSelectedSettingsUseCase objects around a NovelViewerSettingsRepository
 * taken from a provider. get resolves the provider on every call and passes the repository to
 * newInstance, the only path that calls the constructor. create wraps a given provider in a new
 * factory.
 */
package com.naver.series.viewer.domain.usecase;

import com.naver.series.viewer.domain.repository.NovelViewerSettingsRepository;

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
public final class UpdateNovelViewerSelectedSettingsUseCase_Factory implements Factory<UpdateNovelViewerSelectedSettingsUseCase> {
  private final Provider<NovelViewerSettingsRepository> repositoryProvider;

  public UpdateNovelViewerSelectedSettingsUseCase_Factory(
      Provider<NovelViewerSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateNovelViewerSelectedSettingsUseCase get() {
    // Returns a distinct use case each time; when the provider hands back the same repository,
    // several use cases can share it.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateNovelViewerSelectedSettingsUseCase_Factory create(
      Provider<NovelViewerSettingsRepository> repositoryProvider) {
    return new UpdateNovelViewerSelectedSettingsUseCase_Factory(repositoryProvider);
  }

  public static UpdateNovelViewerSelectedSettingsUseCase newInstance(
      NovelViewerSettingsRepository repository) {
    return new UpdateNovelViewerSelectedSettingsUseCase(repository);
  }
}
