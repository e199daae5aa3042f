/*
 * Hands Dagger ClearWebtoonTTSDownloadErrorUseCase instances whose only dependency, the webtoon
 * TTS repository, is taken from a provider in get() and passed through newInstance.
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
public final class ClearWebtoonTTSDownloadErrorUseCase_Factory implements Factory<ClearWebtoonTTSDownloadErrorUseCase> {
  private Provider<NovelViewerWebtoonTTSRepository> webtoonTTSRepositoryProvider;

  @Override
  public ClearWebtoonTTSDownloadErrorUseCase get() {
    return newInstance(webtoonTTSRepositoryProvider.get());
  }

  /**
   * Takes an already resolved repository and adds no checks before calling the constructor.
   */
  public static ClearWebtoonTTSDownloadErrorUseCase newInstance(
      NovelViewerWebtoonTTSRepository webtoonTTSRepository) {
    return new ClearWebtoonTTSDownloadErrorUseCase(webtoonTTSRepository);
  }
}
