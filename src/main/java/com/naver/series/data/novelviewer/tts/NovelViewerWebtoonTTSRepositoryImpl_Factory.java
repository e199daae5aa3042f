/*
 * Assembles NovelViewerWebtoonTTSRepositoryImpl from seven dependencies: an OkHttp client, a
 * shared preference, the API service, an update-info mapper, a file provider, a voice provider and
 * a voice mapper. get() reads each provider once and forwards the results to newInstance, which
 * passes them unchanged to the repository constructor. Its ScopeMetadata carries no scope name,
 * unlike the singleton-marked factories beside it.
 */
package com.naver.series.data.novelviewer.tts;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.core.viewer.novel.tts.SeriesTTSVoiceProvider;
import com.naver.series.data.mapper.viewer.novel.NovelViewerTTSVoiceMapper;
import com.naver.series.data.mapper.viewer.novel.WebtoonTTSFileUpdateInfoMapper;
import com.naver.series.domain.common.SeriesFileProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NovelViewerWebtoonTTSRepositoryImpl_Factory implements Factory<NovelViewerWebtoonTTSRepositoryImpl> {
  private Provider<OkHttpClient> clientProvider;

  private Provider<DefaultSharedPreference> preferenceProvider;

  private Provider<SeriesApiService> serviceProvider;

  /**
   * Supplies the update-info mapper; the voice mapper comes separately from voiceMapperProvider.
   */
  private Provider<WebtoonTTSFileUpdateInfoMapper> mapperProvider;

  private Provider<SeriesFileProvider> fileProviderProvider;

  private Provider<SeriesTTSVoiceProvider> voiceProviderProvider;

  private Provider<NovelViewerTTSVoiceMapper> voiceMapperProvider;

  @Override
  public NovelViewerWebtoonTTSRepositoryImpl get() {
    // Argument order is client, preference, service, mapper, file provider, voice provider, voice
    // mapper. The two mapper providers hold different types, so mapperProvider feeds the
    // update-info mapper slot and voiceMapperProvider the voice mapper slot.
    return newInstance(clientProvider.get(), preferenceProvider.get(), serviceProvider.get(), mapperProvider.get(), fileProviderProvider.get(), voiceProviderProvider.get(), voiceMapperProvider.get());
  }

  /**
   * The parameter named apiService receives the value that get() takes from serviceProvider.
   */
  public static NovelViewerWebtoonTTSRepositoryImpl newInstance(OkHttpClient client,
      DefaultSharedPreference preference, SeriesApiService apiService,
      WebtoonTTSFileUpdateInfoMapper mapper, SeriesFileProvider fileProvider,
      SeriesTTSVoiceProvider voiceProvider, NovelViewerTTSVoiceMapper voiceMapper) {
    return new NovelViewerWebtoonTTSRepositoryImpl(client, preference, apiService, mapper, fileProvider, voiceProvider, voiceMapper);
  }
}
