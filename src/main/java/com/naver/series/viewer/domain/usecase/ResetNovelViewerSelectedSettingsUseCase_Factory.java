/*
 * Builds ResetNovelViewerSelectedSettingsUseCase objects, each holding the
 * NovelViewerSettingsRepository returned by the stored provider. get performs the lookup and
 * delegates construction to newInstance. create and newInstance are static so callers can make the
 * factory, or the use case itself, without an existing factory instance.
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
public final class ResetNovelViewerSelectedSettingsUseCase_Factory implements Factory<ResetNovelViewerSelectedSettingsUseCase> {
  private final Provider<NovelViewerSettingsRepository> repositoryProvider;

  public ResetNovelViewerSelectedSettingsUseCase_Factory(
      Provider<NovelViewerSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetNovelViewerSelectedSettingsUseCase get() {
    // No result is kept between calls: every get asks the provider again and wraps what it returns
    // in a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static ResetNovelViewerSelectedSettingsUseCase_Factory create(
      Provider<NovelViewerSettingsRepository> repositoryProvider) {
    return new ResetNovelViewerSelectedSettingsUseCase_Factory(repositoryProvider);
  }

  public static ResetNovelViewerSelectedSettingsUseCase newInstance(
      NovelViewerSettingsRepository repository) {
    return new ResetNovelViewerSelectedSettingsUseCase(repository);
  }
}
