/*
 * Creates ListenWebtoonTTSFileStateUseCase for Dagger from the webtoon TTS repository, which get()
 * fetches from its provider and newInstance passes to the constructor.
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
public final class ListenWebtoonTTSFileStateUseCase_Factory implements Factory<ListenWebtoonTTSFileStateUseCase> {
  private Provider<NovelViewerWebtoonTTSRepository> webtoonTTSRepositoryProvider;

  @Override
  public ListenWebtoonTTSFileStateUseCase get() {
    return newInstance(webtoonTTSRepositoryProvider.get());
  }

  /**
   * Adds nothing beyond the constructor call, so any change to the constructor must be mirrored in
   * this signature and in get().
   */
  public static ListenWebtoonTTSFileStateUseCase newInstance(
      NovelViewerWebtoonTTSRepository webtoonTTSRepository) {
    return new ListenWebtoonTTSFileStateUseCase(webtoonTTSRepository);
  }
}
