/*
 * Supplies ResetNovelViewerSelectedSettingsUseCase built on the novel viewer settings repository.
 * A factory is made through its public constructor, which stores the provider. Each get() call
 * resolves the provider and passes the repository to newInstance.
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
public final class ResetNovelViewerSelectedSettingsUseCase_Factory implements Factory<ResetNovelViewerSelectedSettingsUseCase> {
  private Provider<NovelViewerSettingsRepository> novelViewerSettingsRepositoryProvider;

  public ResetNovelViewerSelectedSettingsUseCase_Factory(
      Provider<NovelViewerSettingsRepository> novelViewerSettingsRepositoryProvider) {
    this.novelViewerSettingsRepositoryProvider = novelViewerSettingsRepositoryProvider;
  }

  /**
   * Takes the repository directly, so callers that already hold one need no factory.
   */
  public static ResetNovelViewerSelectedSettingsUseCase newInstance(
      NovelViewerSettingsRepository novelViewerSettingsRepository) {
    return new ResetNovelViewerSelectedSettingsUseCase(novelViewerSettingsRepository);
  }

  /**
   * Returns a fresh use case on every call.
   */
  @Override
  public ResetNovelViewerSelectedSettingsUseCase get() {
    return newInstance(novelViewerSettingsRepositoryProvider.get());
  }
}
