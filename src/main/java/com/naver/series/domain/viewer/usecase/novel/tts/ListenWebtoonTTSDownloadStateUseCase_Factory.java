/*
 * Supplies ListenWebtoonTTSDownloadStateUseCase to Dagger: get() takes the webtoon TTS repository
 * from its provider and newInstance hands it to the constructor unchanged.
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
public final class ListenWebtoonTTSDownloadStateUseCase_Factory implements Factory<ListenWebtoonTTSDownloadStateUseCase> {
  private Provider<NovelViewerWebtoonTTSRepository> webtoonTTSRepositoryProvider;

  @Override
  public ListenWebtoonTTSDownloadStateUseCase get() {
    // The provider is resolved on each call, so the factory never caches a use case; any sharing
    // depends on how the repository is bound.
    return newInstance(webtoonTTSRepositoryProvider.get());
  }

  public static ListenWebtoonTTSDownloadStateUseCase newInstance(
      NovelViewerWebtoonTTSRepository webtoonTTSRepository) {
    return new ListenWebtoonTTSDownloadStateUseCase(webtoonTTSRepository);
  }
}
