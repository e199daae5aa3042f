/*
 * Fills five fields of an already constructed NovelViewerActivity from providers held by the
 * injector. The constructor and create only store the providers, and nothing is fetched until
 * injectMembers runs. That method calls get on each provider once and hands the value to the
 * matching static inject method. Each static method writes one field directly, so the target
 * fields must be visible from this package, and any of them can be called alone to set a single
 * field, for example in a test.
 */
package com.naver.series.viewer.ui.novel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.naver.series.common.preferences.SeriesPreference;
import com.naver.series.core.tts.SeriesTTSVoiceProvider;
import com.naver.series.feature.viewer.novel.tts.service.NovelViewerTTSBinder;
import com.naver.series.viewer.ViewerViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NovelViewerActivity_MembersInjector implements MembersInjector<NovelViewerActivity> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks every provider again
   * rather than reusing what an earlier call received.
   */
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<ViewerViewModel.ViewerViewModelFactory> viewerViewModelFactoryProvider;

  private final Provider<SeriesPreference> seriesPreferencesProvider;

  private final Provider<NovelViewerTTSBinder> binderProvider;

  private final Provider<SeriesTTSVoiceProvider> ttsVoiceProviderProvider;

  public NovelViewerActivity_MembersInjector(Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<ViewerViewModel.ViewerViewModelFactory> viewerViewModelFactoryProvider,
      Provider<SeriesPreference> seriesPreferencesProvider,
      Provider<NovelViewerTTSBinder> binderProvider,
      Provider<SeriesTTSVoiceProvider> ttsVoiceProviderProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.viewerViewModelFactoryProvider = viewerViewModelFactoryProvider;
    this.seriesPreferencesProvider = seriesPreferencesProvider;
    this.binderProvider = binderProvider;
    this.ttsVoiceProviderProvider = ttsVoiceProviderProvider;
  }

  /**
   * Static equivalent of the constructor; it does no checks, so a null provider only fails later,
   * with a NullPointerException, when injectMembers calls get on it.
   */
  public static MembersInjector<NovelViewerActivity> create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<ViewerViewModel.ViewerViewModelFactory> viewerViewModelFactoryProvider,
      Provider<SeriesPreference> seriesPreferencesProvider,
      Provider<NovelViewerTTSBinder> binderProvider,
      Provider<SeriesTTSVoiceProvider> ttsVoiceProviderProvider) {
    return new NovelViewerActivity_MembersInjector(remoteConfigProvider, viewerViewModelFactoryProvider, seriesPreferencesProvider, binderProvider, ttsVoiceProviderProvider);
  }

  /**
   * Fields are set in a fixed order: remote config, view model factory, preferences, TTS binder,
   * then voice provider; if a provider throws, injection stops and the fields after it stay unset.
   */
  @Override
  public void injectMembers(NovelViewerActivity instance) {
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectViewerViewModelFactory(instance, viewerViewModelFactoryProvider.get());
    injectSeriesPreferences(instance, seriesPreferencesProvider.get());
    injectBinder(instance, binderProvider.get());
    injectTtsVoiceProvider(instance, ttsVoiceProviderProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this method writes.
   */
  @InjectedFieldSignature("com.naver.series.viewer.ui.novel.NovelViewerActivity.remoteConfig")
  public static void injectRemoteConfig(NovelViewerActivity instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  @InjectedFieldSignature("com.naver.series.viewer.ui.novel.NovelViewerActivity.viewerViewModelFactory")
  public static void injectViewerViewModelFactory(NovelViewerActivity instance,
      ViewerViewModel.ViewerViewModelFactory viewerViewModelFactory) {
    instance.viewerViewModelFactory = viewerViewModelFactory;
  }

  @InjectedFieldSignature("com.naver.series.viewer.ui.novel.NovelViewerActivity.seriesPreferences")
  public static void injectSeriesPreferences(NovelViewerActivity instance,
      SeriesPreference seriesPreferences) {
    instance.seriesPreferences = seriesPreferences;
  }

  @InjectedFieldSignature("com.naver.series.viewer.ui.novel.NovelViewerActivity.binder")
  public static void injectBinder(NovelViewerActivity instance, NovelViewerTTSBinder binder) {
    instance.binder = binder;
  }

  @InjectedFieldSignature("com.naver.series.viewer.ui.novel.NovelViewerActivity.ttsVoiceProvider")
  public static void injectTtsVoiceProvider(NovelViewerActivity instance,
      SeriesTTSVoiceProvider ttsVoiceProvider) {
    instance.ttsVoiceProvider = ttsVoiceProvider;
  }
}
