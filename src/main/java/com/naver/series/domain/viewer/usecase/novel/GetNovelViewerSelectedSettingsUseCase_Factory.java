/*
 * Supplies GetNovelViewerSelectedSettingsUseCase built on the novel viewer settings repository.
 * The provider is held in a final field that is set once by the constructor or by create(). For
 * each request, get() resolves it and passes the repository to newInstance.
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
public final class GetNovelViewerSelectedSettingsUseCase_Factory implements Factory<GetNovelViewerSelectedSettingsUseCase> {
  /**
   * The field is final, so one factory stays bound to a single provider for its whole lifetime.
   */
  private final Provider<NovelViewerSettingsRepository> novelViewerSettingsRepositoryProvider;

  public GetNovelViewerSelectedSettingsUseCase_Factory(
      Provider<NovelViewerSettingsRepository> novelViewerSettingsRepositoryProvider) {
    this.novelViewerSettingsRepositoryProvider = novelViewerSettingsRepositoryProvider;
  }

  public static GetNovelViewerSelectedSettingsUseCase_Factory create(
      Provider<NovelViewerSettingsRepository> novelViewerSettingsRepositoryProvider) {
    return new GetNovelViewerSelectedSettingsUseCase_Factory(novelViewerSettingsRepositoryProvider);
  }

  public static GetNovelViewerSelectedSettingsUseCase newInstance(
      NovelViewerSettingsRepository novelViewerSettingsRepository) {
    return new GetNovelViewerSelectedSettingsUseCase(novelViewerSettingsRepository);
  }

  /**
   * No instance is cached, and no repository is fetched before this point; every call constructs a
   * separate use case.
   */
  @Override
  public GetNovelViewerSelectedSettingsUseCase get() {
    return newInstance(novelViewerSettingsRepositoryProvider.get());
  }
}
