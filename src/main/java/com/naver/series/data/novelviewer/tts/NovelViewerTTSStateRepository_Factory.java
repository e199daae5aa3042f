/*
 * Wires NovelViewerTTSStateRepository for dagger from five providers: TTS setting preference, TTS
 * voice provider, voice mapper, shared preference and file provider. The constructor is private,
 * so create() is the only way to obtain the factory; it stores the five providers. Each get() call
 * reads all five and forwards them to newInstance, which calls the repository constructor with
 * them in the same order. Providers are queried afresh on every get(), and the factory keeps no
 * repository.
 */
package com.naver.series.data.novelviewer.tts;

import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.core.preference.viewer.NovelViewerTTSSettingPreference;
import com.naver.series.core.viewer.novel.tts.SeriesTTSVoiceProvider;
import com.naver.series.data.mapper.viewer.novel.NovelViewerTTSVoiceMapper;
import com.naver.series.domain.common.SeriesFileProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NovelViewerTTSStateRepository_Factory implements Factory<NovelViewerTTSStateRepository> {
  private Provider<NovelViewerTTSSettingPreference> settingPreferenceProvider;

  private Provider<SeriesTTSVoiceProvider> voiceProviderProvider;

  private Provider<NovelViewerTTSVoiceMapper> mapperProvider;

  private Provider<DefaultSharedPreference> sharedPreferenceProvider;

  private Provider<SeriesFileProvider> fileProviderProvider;

  /**
   * Only stores the providers and reads none of them, so no dependency is resolved until get()
   * runs.
   */
  private NovelViewerTTSStateRepository_Factory(
      Provider<NovelViewerTTSSettingPreference> settingPreferenceProvider,
      Provider<SeriesTTSVoiceProvider> voiceProviderProvider,
      Provider<NovelViewerTTSVoiceMapper> mapperProvider,
      Provider<DefaultSharedPreference> sharedPreferenceProvider,
      Provider<SeriesFileProvider> fileProviderProvider) {
    this.settingPreferenceProvider = settingPreferenceProvider;
    this.voiceProviderProvider = voiceProviderProvider;
    this.mapperProvider = mapperProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.fileProviderProvider = fileProviderProvider;
  }

  /**
   * Returns a new factory on each call. A null provider is stored as is and surfaces as a
   * NullPointerException only when get() calls it.
   */
  public static NovelViewerTTSStateRepository_Factory create(
      Provider<NovelViewerTTSSettingPreference> settingPreferenceProvider,
      Provider<SeriesTTSVoiceProvider> voiceProviderProvider,
      Provider<NovelViewerTTSVoiceMapper> mapperProvider,
      Provider<DefaultSharedPreference> sharedPreferenceProvider,
      Provider<SeriesFileProvider> fileProviderProvider) {
    return new NovelViewerTTSStateRepository_Factory(settingPreferenceProvider, voiceProviderProvider, mapperProvider, sharedPreferenceProvider, fileProviderProvider);
  }

  @Override
  public NovelViewerTTSStateRepository get() {
    // Providers are read left to right in parameter order; if one throws, the later ones are not
    // read and no repository is built.
    return newInstance(settingPreferenceProvider.get(), voiceProviderProvider.get(), mapperProvider.get(), sharedPreferenceProvider.get(), fileProviderProvider.get());
  }

  /**
   * Lets a caller with the five dependencies already at hand build the repository directly; the
   * argument order mirrors the repository constructor exactly.
   */
  public static NovelViewerTTSStateRepository newInstance(
      NovelViewerTTSSettingPreference settingPreference, SeriesTTSVoiceProvider voiceProvider,
      NovelViewerTTSVoiceMapper mapper, DefaultSharedPreference sharedPreference,
      SeriesFileProvider fileProvider) {
    return new NovelViewerTTSStateRepository(settingPreference, voiceProvider, mapper, sharedPreference, fileProvider);
  }
}
