/*
 * Creates ChangeTTSVoiceUseCase for Dagger from three dependencies: the webtoon TTS repository, a
 * SingleEventRepository and a SingleStateRepository. get() resolves each provider in that order
 * and passes the results to newInstance, which forwards them unchanged to the constructor.
 */
package com.naver.series.domain.viewer.usecase.novel.tts;

import com.naver.series.core.architecture.repository.SingleEventRepository;
import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the two qualifier annotations used on this class's injected dependencies.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.naver.series.core.architecture.qualifier.NovelViewerTTSControlEventRepository",
    "com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository"
})
@DaggerGenerated
public final class ChangeTTSVoiceUseCase_Factory implements Factory<ChangeTTSVoiceUseCase> {
  private Provider<NovelViewerWebtoonTTSRepository> webtoonTTSRepositoryProvider;

  private Provider<SingleEventRepository> eventRepositoryProvider;

  private Provider<SingleStateRepository> stateRepositoryProvider;

  @Override
  public ChangeTTSVoiceUseCase get() {
    return newInstance(webtoonTTSRepositoryProvider.get(), eventRepositoryProvider.get(), stateRepositoryProvider.get());
  }

  // Argument order must match the constructor: webtoon repository, then event, then state.
  public static ChangeTTSVoiceUseCase newInstance(
      NovelViewerWebtoonTTSRepository webtoonTTSRepository, SingleEventRepository eventRepository,
      SingleStateRepository stateRepository) {
    return new ChangeTTSVoiceUseCase(webtoonTTSRepository, eventRepository, stateRepository);
  }
}
