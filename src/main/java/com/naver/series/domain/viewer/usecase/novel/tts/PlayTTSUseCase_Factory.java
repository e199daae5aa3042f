/*
 * Builds PlayTTSUseCase for Dagger from five dependencies: a OneTimePreferenceRepository, the
 * webtoon TTS repository, qualified state and event repositories, and a NetworkStateChecker. get()
 * resolves the five providers in field order, and newInstance passes them unchanged to the
 * constructor in that same order.
 */
package com.naver.series.domain.viewer.usecase.novel.tts;

import com.naver.series.core.architecture.repository.SingleEventRepository;
import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.common.NetworkStateChecker;
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository;
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the same two qualifiers as ChangeTTSVoiceUseCase_Factory and
 * ReleaseBackgroundTTSUseCase_Factory.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.naver.series.core.architecture.qualifier.NovelViewerTTSControlEventRepository",
    "com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository"
})
@DaggerGenerated
public final class PlayTTSUseCase_Factory implements Factory<PlayTTSUseCase> {
  private Provider<OneTimePreferenceRepository> preferenceRepositoryProvider;

  private Provider<NovelViewerWebtoonTTSRepository> webtoonTTSRepositoryProvider;

  private Provider<SingleStateRepository> stateRepositoryProvider;

  private Provider<SingleEventRepository> eventRepositoryProvider;

  private Provider<NetworkStateChecker> networkStateCheckerProvider;

  @Override
  public PlayTTSUseCase get() {
    // Providers are resolved left to right, so any side effect of one provider's get() happens
    // before the next is called.
    return newInstance(preferenceRepositoryProvider.get(), webtoonTTSRepositoryProvider.get(), stateRepositoryProvider.get(), eventRepositoryProvider.get(), networkStateCheckerProvider.get());
  }

  // Parameter order mirrors the constructor, with state before event, the reverse of
  // ChangeTTSVoiceUseCase, so check both when editing.
  public static PlayTTSUseCase newInstance(OneTimePreferenceRepository preferenceRepository,
      NovelViewerWebtoonTTSRepository webtoonTTSRepository, SingleStateRepository stateRepository,
      SingleEventRepository eventRepository, NetworkStateChecker networkStateChecker) {
    return new PlayTTSUseCase(preferenceRepository, webtoonTTSRepository, stateRepository, eventRepository, networkStateChecker);
  }
}
