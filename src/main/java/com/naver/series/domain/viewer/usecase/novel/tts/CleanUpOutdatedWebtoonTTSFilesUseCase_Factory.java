/*
 * Builds CleanUpOutdatedWebtoonTTSFilesUseCase for Dagger from a qualified SingleStateRepository
 * and the webtoon TTS repository. get() resolves the two providers and newInstance passes them to
 * the constructor in the same order.
 */
package com.naver.series.domain.viewer.usecase.novel.tts;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository")
@DaggerGenerated
public final class CleanUpOutdatedWebtoonTTSFilesUseCase_Factory implements Factory<CleanUpOutdatedWebtoonTTSFilesUseCase> {
  private Provider<SingleStateRepository> stateRepositoryProvider;

  private Provider<NovelViewerWebtoonTTSRepository> webtoonTTSRepositoryProvider;

  @Override
  public CleanUpOutdatedWebtoonTTSFilesUseCase get() {
    return newInstance(stateRepositoryProvider.get(), webtoonTTSRepositoryProvider.get());
  }

  /**
   * The state repository comes first here, unlike ChangeTTSVoiceUseCase where it is last, so keep
   * this order when the constructor changes.
   */
  public static CleanUpOutdatedWebtoonTTSFilesUseCase newInstance(
      SingleStateRepository stateRepository, NovelViewerWebtoonTTSRepository webtoonTTSRepository) {
    return new CleanUpOutdatedWebtoonTTSFilesUseCase(stateRepository, webtoonTTSRepository);
  }
}
