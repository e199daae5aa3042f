/*
 * Creates ListenNovelViewerSelectedSettingsUseCase objects over the novel viewer settings
 * repository. get() fetches the repository from the stored provider, and newInstance wraps it in a
 * new use case.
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
public final class ListenNovelViewerSelectedSettingsUseCase_Factory implements Factory<ListenNovelViewerSelectedSettingsUseCase> {
  private Provider<NovelViewerSettingsRepository> novelViewerSettingsRepositoryProvider;

  public static ListenNovelViewerSelectedSettingsUseCase newInstance(
      NovelViewerSettingsRepository novelViewerSettingsRepository) {
    return new ListenNovelViewerSelectedSettingsUseCase(novelViewerSettingsRepository);
  }

  /**
   * Performs the provider lookup on every call, so the use case receives whatever repository the
   * binding yields at that moment.
   */
  @Override
  public ListenNovelViewerSelectedSettingsUseCase get() {
    return newInstance(novelViewerSettingsRepositoryProvider.get());
  }
}
