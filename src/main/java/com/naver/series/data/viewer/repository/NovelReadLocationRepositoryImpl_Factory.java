/*
 * Builds NovelReadLocationRepositoryImpl from six dependencies: an NbooksUriManager, a
 * ReadHistoryDao with its ReadHistoryMapper, the API service, and a SpeechHistoryDAO with its
 * SpeechHistoryMapper. The constructor and create store six providers. get resolves all six in
 * declaration order and passes them to newInstance, which forwards them unchanged to the
 * repository constructor. Because newInstance is public and static, a caller can also build the
 * repository from ready objects without any providers. Nothing is cached, despite the Singleton
 * scope metadata.
 */
package com.naver.series.data.viewer.repository;

import com.naver.series.core.database.end.ReadHistoryDao;
import com.naver.series.core.database.speechhistory.SpeechHistoryDAO;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.core.viewer.novel.NbooksUriManager;
import com.naver.series.data.mapper.viewer.common.ReadHistoryMapper;
import com.naver.series.data.mapper.viewer.novel.speechhistory.SpeechHistoryMapper;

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
    "rawtypes"
})
public final class NovelReadLocationRepositoryImpl_Factory implements Factory<NovelReadLocationRepositoryImpl> {
  private final Provider<NbooksUriManager> uriManagerProvider;

  // The read-history and speech-history dependencies come as separate DAO and mapper pairs, and
  // each pair has its own two providers.
  private final Provider<ReadHistoryDao> readHistoryDaoProvider;

  private final Provider<ReadHistoryMapper> readHistoryMapperProvider;

  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<SpeechHistoryDAO> speechHistoryDaoProvider;

  private final Provider<SpeechHistoryMapper> speechHistoryMapperProvider;

  public NovelReadLocationRepositoryImpl_Factory(Provider<NbooksUriManager> uriManagerProvider,
      Provider<ReadHistoryDao> readHistoryDaoProvider,
      Provider<ReadHistoryMapper> readHistoryMapperProvider,
      Provider<SeriesApiService> serviceProvider,
      Provider<SpeechHistoryDAO> speechHistoryDaoProvider,
      Provider<SpeechHistoryMapper> speechHistoryMapperProvider) {
    this.uriManagerProvider = uriManagerProvider;
    this.readHistoryDaoProvider = readHistoryDaoProvider;
    this.readHistoryMapperProvider = readHistoryMapperProvider;
    this.serviceProvider = serviceProvider;
    this.speechHistoryDaoProvider = speechHistoryDaoProvider;
    this.speechHistoryMapperProvider = speechHistoryMapperProvider;
  }

  // All six providers are queried on every call, uriManagerProvider first and
  // speechHistoryMapperProvider last. If one throws, the providers after it are not queried and no
  // repository is made.
  @Override public NovelReadLocationRepositoryImpl get() {
    return newInstance(uriManagerProvider.get(), readHistoryDaoProvider.get(), readHistoryMapperProvider.get(), serviceProvider.get(), speechHistoryDaoProvider.get(), speechHistoryMapperProvider.get());
  }

  public static NovelReadLocationRepositoryImpl_Factory create(
      Provider<NbooksUriManager> uriManagerProvider,
      Provider<ReadHistoryDao> readHistoryDaoProvider,
      Provider<ReadHistoryMapper> readHistoryMapperProvider,
      Provider<SeriesApiService> serviceProvider,
      Provider<SpeechHistoryDAO> speechHistoryDaoProvider,
      Provider<SpeechHistoryMapper> speechHistoryMapperProvider) {
    return new NovelReadLocationRepositoryImpl_Factory(uriManagerProvider, readHistoryDaoProvider, readHistoryMapperProvider, serviceProvider, speechHistoryDaoProvider, speechHistoryMapperProvider);
  }

  // Each of the six parameters has a distinct type. A call with arguments out of order therefore
  // fails to compile rather than wiring the wrong object.
  public static NovelReadLocationRepositoryImpl newInstance(NbooksUriManager uriManager,
      ReadHistoryDao readHistoryDao, ReadHistoryMapper readHistoryMapper, SeriesApiService service,
      SpeechHistoryDAO speechHistoryDao, SpeechHistoryMapper speechHistoryMapper) {
    return new NovelReadLocationRepositoryImpl(uriManager, readHistoryDao, readHistoryMapper, service, speechHistoryDao, speechHistoryMapper);
  }
}
