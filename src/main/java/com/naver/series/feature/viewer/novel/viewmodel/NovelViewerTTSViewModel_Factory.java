/*
 * Builds NovelViewerTTSViewModel from a SavedStateHandle and twelve TTS-related use cases. They
 * cover control, state updates, voice change, two kinds of playback, the now-playing file path,
 * update checks, clearing download errors, status bar visibility and listening to state, control
 * events and download state. The constructor, or create, stores one Provider per dependency. get
 * reads all thirteen and passes them to newInstance in the same order as the view model
 * constructor.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.setting.IsViewerStatusBarVisibleUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.ChangeTTSVoiceUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.CheckWebtoonTTSUpdateUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.ClearWebtoonTTSDownloadErrorUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.ControlNovelViewerTTSUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.GetTTSNowPlayingFilePathUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.ListenNovelViewerTTSControlEventUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.ListenNovelViewerTTSStateUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.ListenWebtoonTTSDownloadStateUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.PlayTTSUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.PlayWithoutWebtoonTTSUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.UpdateNovelTTSStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NovelViewerTTSViewModel_Factory implements Factory<NovelViewerTTSViewModel> {
  /**
   * SavedStateHandle comes first in every parameter list of this factory, ahead of all use cases.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<ControlNovelViewerTTSUseCase> controlTTSProvider;

  private Provider<UpdateNovelTTSStateUseCase> updateTTSStateProvider;

  private Provider<ChangeTTSVoiceUseCase> changeTTSVoiceProvider;

  /**
   * Separate from playWithoutWebtoonTTSProvider; the two have different types and fill different
   * constructor positions.
   */
  private Provider<PlayTTSUseCase> playTTSProvider;

  private Provider<PlayWithoutWebtoonTTSUseCase> playWithoutWebtoonTTSProvider;

  /**
   * Supplies GetTTSNowPlayingFilePathUseCase; like every field here it is read only inside get.
   */
  private Provider<GetTTSNowPlayingFilePathUseCase> nowPlayingFilePathProvider;

  private Provider<CheckWebtoonTTSUpdateUseCase> checkWebtoonTTSUpdateProvider;

  private Provider<ClearWebtoonTTSDownloadErrorUseCase> clearWebtoonTTSDownloadErrorProvider;

  /**
   * Same use case type that NovelViewerPromptViewModel_Factory takes as its only dependency.
   */
  private Provider<IsViewerStatusBarVisibleUseCase> statusBarVisibleProvider;

  private Provider<ListenNovelViewerTTSStateUseCase> listenTTSStateProvider;

  private Provider<ListenNovelViewerTTSControlEventUseCase> listenTTSControlEventProvider;

  /**
   * Last of the three listening use cases, stored after the TTS state and control event listeners;
   * that order is kept in every parameter list.
   */
  private Provider<ListenWebtoonTTSDownloadStateUseCase> listenWebtoonTTSDownloadStateProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get runs. No null
   * checks are made, so a null provider only fails when get dereferences it.
   */
  public NovelViewerTTSViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ControlNovelViewerTTSUseCase> controlTTSProvider,
      Provider<UpdateNovelTTSStateUseCase> updateTTSStateProvider,
      Provider<ChangeTTSVoiceUseCase> changeTTSVoiceProvider,
      Provider<PlayTTSUseCase> playTTSProvider,
      Provider<PlayWithoutWebtoonTTSUseCase> playWithoutWebtoonTTSProvider,
      Provider<GetTTSNowPlayingFilePathUseCase> nowPlayingFilePathProvider,
      Provider<CheckWebtoonTTSUpdateUseCase> checkWebtoonTTSUpdateProvider,
      Provider<ClearWebtoonTTSDownloadErrorUseCase> clearWebtoonTTSDownloadErrorProvider,
      Provider<IsViewerStatusBarVisibleUseCase> statusBarVisibleProvider,
      Provider<ListenNovelViewerTTSStateUseCase> listenTTSStateProvider,
      Provider<ListenNovelViewerTTSControlEventUseCase> listenTTSControlEventProvider,
      Provider<ListenWebtoonTTSDownloadStateUseCase> listenWebtoonTTSDownloadStateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.controlTTSProvider = controlTTSProvider;
    this.updateTTSStateProvider = updateTTSStateProvider;
    this.changeTTSVoiceProvider = changeTTSVoiceProvider;
    this.playTTSProvider = playTTSProvider;
    this.playWithoutWebtoonTTSProvider = playWithoutWebtoonTTSProvider;
    this.nowPlayingFilePathProvider = nowPlayingFilePathProvider;
    this.checkWebtoonTTSUpdateProvider = checkWebtoonTTSUpdateProvider;
    this.clearWebtoonTTSDownloadErrorProvider = clearWebtoonTTSDownloadErrorProvider;
    this.statusBarVisibleProvider = statusBarVisibleProvider;
    this.listenTTSStateProvider = listenTTSStateProvider;
    this.listenTTSControlEventProvider = listenTTSControlEventProvider;
    this.listenWebtoonTTSDownloadStateProvider = listenWebtoonTTSDownloadStateProvider;
  }

  /**
   * Takes the same parameters, in the same order, as the constructor and only forwards them.
   */
  public static NovelViewerTTSViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ControlNovelViewerTTSUseCase> controlTTSProvider,
      Provider<UpdateNovelTTSStateUseCase> updateTTSStateProvider,
      Provider<ChangeTTSVoiceUseCase> changeTTSVoiceProvider,
      Provider<PlayTTSUseCase> playTTSProvider,
      Provider<PlayWithoutWebtoonTTSUseCase> playWithoutWebtoonTTSProvider,
      Provider<GetTTSNowPlayingFilePathUseCase> nowPlayingFilePathProvider,
      Provider<CheckWebtoonTTSUpdateUseCase> checkWebtoonTTSUpdateProvider,
      Provider<ClearWebtoonTTSDownloadErrorUseCase> clearWebtoonTTSDownloadErrorProvider,
      Provider<IsViewerStatusBarVisibleUseCase> statusBarVisibleProvider,
      Provider<ListenNovelViewerTTSStateUseCase> listenTTSStateProvider,
      Provider<ListenNovelViewerTTSControlEventUseCase> listenTTSControlEventProvider,
      Provider<ListenWebtoonTTSDownloadStateUseCase> listenWebtoonTTSDownloadStateProvider) {
    // Each argument is a Provider with a different type argument, so a swapped pair is rejected at
    // compile time.
    return new NovelViewerTTSViewModel_Factory(savedStateHandleProvider, controlTTSProvider, updateTTSStateProvider, changeTTSVoiceProvider, playTTSProvider, playWithoutWebtoonTTSProvider, nowPlayingFilePathProvider, checkWebtoonTTSUpdateProvider, clearWebtoonTTSDownloadErrorProvider, statusBarVisibleProvider, listenTTSStateProvider, listenTTSControlEventProvider, listenWebtoonTTSDownloadStateProvider);
  }

  @Override
  public NovelViewerTTSViewModel get() {
    // Calls every provider exactly once per get, in declared order, so a provider with side
    // effects runs once per view model built.
    return newInstance(savedStateHandleProvider.get(), controlTTSProvider.get(), updateTTSStateProvider.get(), changeTTSVoiceProvider.get(), playTTSProvider.get(), playWithoutWebtoonTTSProvider.get(), nowPlayingFilePathProvider.get(), checkWebtoonTTSUpdateProvider.get(), clearWebtoonTTSDownloadErrorProvider.get(), statusBarVisibleProvider.get(), listenTTSStateProvider.get(), listenTTSControlEventProvider.get(), listenWebtoonTTSDownloadStateProvider.get());
  }

  /**
   * Static, so the view model can be built from ready objects without any providers.
   */
  public static NovelViewerTTSViewModel newInstance(SavedStateHandle savedStateHandle,
      ControlNovelViewerTTSUseCase controlTTS, UpdateNovelTTSStateUseCase updateTTSState,
      ChangeTTSVoiceUseCase changeTTSVoice, PlayTTSUseCase playTTS,
      PlayWithoutWebtoonTTSUseCase playWithoutWebtoonTTS,
      GetTTSNowPlayingFilePathUseCase nowPlayingFilePath,
      CheckWebtoonTTSUpdateUseCase checkWebtoonTTSUpdate,
      ClearWebtoonTTSDownloadErrorUseCase clearWebtoonTTSDownloadError,
      IsViewerStatusBarVisibleUseCase statusBarVisible, ListenNovelViewerTTSStateUseCase listenTTSState,
      ListenNovelViewerTTSControlEventUseCase listenTTSControlEvent,
      ListenWebtoonTTSDownloadStateUseCase listenWebtoonTTSDownloadState) {
    // Passes all thirteen arguments through unchanged; their order must match the
    // NovelViewerTTSViewModel constructor.
    return new NovelViewerTTSViewModel(savedStateHandle, controlTTS, updateTTSState, changeTTSVoice, playTTS, playWithoutWebtoonTTS, nowPlayingFilePath, checkWebtoonTTSUpdate, clearWebtoonTTSDownloadError, statusBarVisible, listenTTSState, listenTTSControlEvent, listenWebtoonTTSDownloadState);
  }
}
