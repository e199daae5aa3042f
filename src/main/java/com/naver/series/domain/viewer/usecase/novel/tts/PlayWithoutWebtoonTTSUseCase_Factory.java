/*
 * Provides PlayWithoutWebtoonTTSUseCase to Dagger: get() fetches the webtoon TTS repository from
 * its provider and newInstance passes it to the constructor.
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
public final class PlayWithoutWebtoonTTSUseCase_Factory implements Factory<PlayWithoutWebtoonTTSUseCase> {
  private Provider<NovelViewerWebtoonTTSRepository> webtoonTTSRepositoryProvider;

  @Override
  public PlayWithoutWebtoonTTSUseCase get() {
    return newInstance(webtoonTTSRepositoryProvider.get());
  }

  /**
   * Static, so a use case can be built from an already resolved repository without an instance of
   * this factory.
   */
  public static PlayWithoutWebtoonTTSUseCase newInstance(
      NovelViewerWebtoonTTSRepository webtoonTTSRepository) {
    return new PlayWithoutWebtoonTTSUseCase(webtoonTTSRepository);
  }
}
