/*
 * Builds GetNovelViewerSettableSettingsUseCase from the novel viewer settings repository, the same
 * repository type the selected-settings use cases depend on. A factory made by create() or by the
 * constructor keeps the provider in a final field. get() resolves it on demand and passes the
 * result through newInstance.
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
public final class GetNovelViewerSettableSettingsUseCase_Factory implements Factory<GetNovelViewerSettableSettingsUseCase> {
  private final Provider<NovelViewerSettingsRepository> novelViewerSettingsRepositoryProvider;

  public GetNovelViewerSettableSettingsUseCase_Factory(
      Provider<NovelViewerSettingsRepository> novelViewerSettingsRepositoryProvider) {
    this.novelViewerSettingsRepositoryProvider = novelViewerSettingsRepositoryProvider;
  }

  /**
   * Only wraps the provider; no repository is fetched until get() is called.
   */
  public static GetNovelViewerSettableSettingsUseCase_Factory create(
      Provider<NovelViewerSettingsRepository> novelViewerSettingsRepositoryProvider) {
    return new GetNovelViewerSettableSettingsUseCase_Factory(novelViewerSettingsRepositoryProvider);
  }

  public static GetNovelViewerSettableSettingsUseCase newInstance(
      NovelViewerSettingsRepository novelViewerSettingsRepository) {
    return new GetNovelViewerSettableSettingsUseCase(novelViewerSettingsRepository);
  }

  /**
   * Each invocation yields a new use case instance.
   */
  @Override
  public GetNovelViewerSettableSettingsUseCase get() {
    return newInstance(novelViewerSettingsRepositoryProvider.get());
  }
}
