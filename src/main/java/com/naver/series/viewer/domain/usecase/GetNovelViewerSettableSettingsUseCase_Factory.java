/*
 * Builds GetNovelViewerSettableSettingsUseCase objects around a NovelViewerSettingsRepository
 * taken from a provider. get resolves the repository on each call and hands it to newInstance. The
 * static create and newInstance methods let callers build the factory, or the use case itself,
 * without going through get.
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
public final class GetNovelViewerSettableSettingsUseCase_Factory implements Factory<GetNovelViewerSettableSettingsUseCase> {
  private final Provider<NovelViewerSettingsRepository> repositoryProvider;

  public GetNovelViewerSettableSettingsUseCase_Factory(
      Provider<NovelViewerSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNovelViewerSettableSettingsUseCase get() {
    // No use case is cached, so two get calls return two separate objects, even when the provider
    // returns the same repository both times.
    return newInstance(repositoryProvider.get());
  }

  public static GetNovelViewerSettableSettingsUseCase_Factory create(
      Provider<NovelViewerSettingsRepository> repositoryProvider) {
    return new GetNovelViewerSettableSettingsUseCase_Factory(repositoryProvider);
  }

  public static GetNovelViewerSettableSettingsUseCase newInstance(
      NovelViewerSettingsRepository repository) {
    return new GetNovelViewerSettableSettingsUseCase(repository);
  }
}
