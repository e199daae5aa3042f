/*
 * Builds TTSReleaseLifecycleObserver from two use cases, each read from its own Provider. The
 * metadata marks the observer as singleton-scoped, but get builds a new observer on every call.
 */
package com.naver.series;

import com.naver.series.domain.viewer.usecase.novel.tts.ListenNovelViewerTTSStateUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.ReleaseBackgroundTTSUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TTSReleaseLifecycleObserver_Factory implements Factory<TTSReleaseLifecycleObserver> {
  private Provider<ListenNovelViewerTTSStateUseCase> listenNovelViewerTTSStateUseCaseProvider;

  private Provider<ReleaseBackgroundTTSUseCase> releaseBackgroundTTSUseCaseProvider;

  @Override
  public TTSReleaseLifecycleObserver get() {
    // The TTS state use case is taken from its provider first and the release use case second,
    // matching the constructor's order.
    return newInstance(listenNovelViewerTTSStateUseCaseProvider.get(), releaseBackgroundTTSUseCaseProvider.get());
  }

  public static TTSReleaseLifecycleObserver newInstance(
      ListenNovelViewerTTSStateUseCase listenNovelViewerTTSStateUseCase,
      ReleaseBackgroundTTSUseCase releaseBackgroundTTSUseCase) {
    return new TTSReleaseLifecycleObserver(listenNovelViewerTTSStateUseCase, releaseBackgroundTTSUseCase);
  }
}
