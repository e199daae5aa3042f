/*
 * Creates UpdateNovelViewerSelectedSettingsUseCase around the novel viewer settings repository.
 * Either create() or the public constructor yields a factory that holds the provider. get() then
 * resolves the provider and hands the repository to newInstance, the only place in this class that
 * calls the use case constructor.
 */
package com.naver.series.domain.viewer.usecase.novel;

import com.naver.series.domain.repository.viewer.NovelViewerSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateNovelViewerSelectedSettingsUseCase_Factory implements Factory<UpdateNovelViewerSelectedSettingsUseCase> {
  private Provider<NovelViewerSettingsRepository> novelViewerSettingsRepositoryProvider;

  public UpdateNovelViewerSelectedSettingsUseCase_Factory(
      Provider<NovelViewerSettingsRepository> novelViewerSettingsRepositoryProvider) {
    this.novelViewerSettingsRepositoryProvider = novelViewerSettingsRepositoryProvider;
  }

  /**
   * Equivalent to the constructor: stores the provider and performs no lookup.
   */
  public static UpdateNovelViewerSelectedSettingsUseCase_Factory create(
      Provider<NovelViewerSettingsRepository> novelViewerSettingsRepositoryProvider) {
    return new UpdateNovelViewerSelectedSettingsUseCase_Factory(novelViewerSettingsRepositoryProvider);
  }

  public static UpdateNovelViewerSelectedSettingsUseCase newInstance(
      NovelViewerSettingsRepository novelViewerSettingsRepository) {
    return new UpdateNovelViewerSelectedSettingsUseCase(novelViewerSettingsRepository);
  }

  /**
   * Nothing is cached, so every call returns a distinct use case.
   */
  @Override
  public UpdateNovelViewerSelectedSettingsUseCase get() {
    return newInstance(novelViewerSettingsRepositoryProvider.get());
  }
}
