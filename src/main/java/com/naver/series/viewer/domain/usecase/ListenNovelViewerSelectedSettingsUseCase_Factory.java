/*
 * Builds ListenNovelViewerSelectedSettingsUseCase objects, each wrapping a
 * NovelViewerSettingsRepository obtained from the stored provider. The repository is looked up
 * lazily in get rather than at construction, and newInstance is the single place where the
 * constructor is called. This keeps get and direct static use consistent.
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
public final class ListenNovelViewerSelectedSettingsUseCase_Factory implements Factory<ListenNovelViewerSelectedSettingsUseCase> {
  private final Provider<NovelViewerSettingsRepository> repositoryProvider;

  public ListenNovelViewerSelectedSettingsUseCase_Factory(
      Provider<NovelViewerSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListenNovelViewerSelectedSettingsUseCase get() {
    // Each call builds a fresh use case. Whether the repository inside it is shared depends only
    // on what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static ListenNovelViewerSelectedSettingsUseCase_Factory create(
      Provider<NovelViewerSettingsRepository> repositoryProvider) {
    return new ListenNovelViewerSelectedSettingsUseCase_Factory(repositoryProvider);
  }

  public static ListenNovelViewerSelectedSettingsUseCase newInstance(
      NovelViewerSettingsRepository repository) {
    return new ListenNovelViewerSelectedSettingsUseCase(repository);
  }
}
