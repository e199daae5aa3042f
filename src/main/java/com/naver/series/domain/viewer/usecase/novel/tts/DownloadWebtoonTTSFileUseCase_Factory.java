/*
 * Builds DownloadWebtoonTTSFileUseCase for Dagger from one dependency, the webtoon TTS repository,
 * fetched from its provider each time get() runs and forwarded by newInstance to the constructor.
 */
package com.naver.series.domain.viewer.usecase.novel.tts;

import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadWebtoonTTSFileUseCase_Factory implements Factory<DownloadWebtoonTTSFileUseCase> {
  private Provider<NovelViewerWebtoonTTSRepository> webtoonTTSRepositoryProvider;

  @Override
  public DownloadWebtoonTTSFileUseCase get() {
    return newInstance(webtoonTTSRepositoryProvider.get());
  }

  /**
   * A static entry point that skips the provider when a repository is already at hand.
   */
  public static DownloadWebtoonTTSFileUseCase newInstance(
      NovelViewerWebtoonTTSRepository webtoonTTSRepository) {
    return new DownloadWebtoonTTSFileUseCase(webtoonTTSRepository);
  }
}
