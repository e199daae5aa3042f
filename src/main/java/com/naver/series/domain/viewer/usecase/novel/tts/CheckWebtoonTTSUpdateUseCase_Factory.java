/*
 * Produces CheckWebtoonTTSUpdateUseCase for Dagger by fetching the webtoon TTS repository and a
 * NetworkStateChecker from their providers and passing both, in that order, through newInstance to
 * the constructor.
 */
package com.naver.series.domain.viewer.usecase.novel.tts;

import com.naver.series.domain.common.NetworkStateChecker;
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckWebtoonTTSUpdateUseCase_Factory implements Factory<CheckWebtoonTTSUpdateUseCase> {
  private Provider<NovelViewerWebtoonTTSRepository> webtoonTTSRepositoryProvider;

  private Provider<NetworkStateChecker> networkStateCheckerProvider;

  @Override
  public CheckWebtoonTTSUpdateUseCase get() {
    // Each call resolves both providers again, so this factory never reuses a use case instance.
    return newInstance(webtoonTTSRepositoryProvider.get(), networkStateCheckerProvider.get());
  }

  public static CheckWebtoonTTSUpdateUseCase newInstance(
      NovelViewerWebtoonTTSRepository webtoonTTSRepository,
      NetworkStateChecker networkStateChecker) {
    return new CheckWebtoonTTSUpdateUseCase(webtoonTTSRepository, networkStateChecker);
  }
}
