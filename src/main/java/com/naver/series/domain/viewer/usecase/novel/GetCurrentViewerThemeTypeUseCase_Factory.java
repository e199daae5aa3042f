/*
 * Produces GetCurrentViewerThemeTypeUseCase objects from the novel viewer settings repository. The
 * constructor is private, so create() is the only way to obtain a factory from outside the class.
 * create() stores the provider, and each get() resolves it and forwards the repository to
 * newInstance.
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
public final class GetCurrentViewerThemeTypeUseCase_Factory implements Factory<GetCurrentViewerThemeTypeUseCase> {
  private Provider<NovelViewerSettingsRepository> novelViewerSettingsRepositoryProvider;

  private GetCurrentViewerThemeTypeUseCase_Factory(
      Provider<NovelViewerSettingsRepository> novelViewerSettingsRepositoryProvider) {
    this.novelViewerSettingsRepositoryProvider = novelViewerSettingsRepositoryProvider;
  }

  /**
   * Takes the provider as it is. A null provider would only fail later, when get() calls get() on
   * it.
   */
  public static GetCurrentViewerThemeTypeUseCase_Factory create(
      Provider<NovelViewerSettingsRepository> novelViewerSettingsRepositoryProvider) {
    return new GetCurrentViewerThemeTypeUseCase_Factory(novelViewerSettingsRepositoryProvider);
  }

  public static GetCurrentViewerThemeTypeUseCase newInstance(
      NovelViewerSettingsRepository novelViewerSettingsRepository) {
    return new GetCurrentViewerThemeTypeUseCase(novelViewerSettingsRepository);
  }

  @Override
  public GetCurrentViewerThemeTypeUseCase get() {
    return newInstance(novelViewerSettingsRepositoryProvider.get());
  }
}
