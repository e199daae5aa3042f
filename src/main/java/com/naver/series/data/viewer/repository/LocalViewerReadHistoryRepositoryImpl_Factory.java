/*
 * Builds LocalViewerReadHistoryRepositoryImpl instances from a ReadHistoryDao and two mappers, one
 * for read-record history and one for read history. The constructor and create just store the
 * three providers. get pulls a value from each and passes them to newInstance in the order dao,
 * recordHistoryMapper, historyMapper, which matches the repository constructor. Scope metadata
 * says Singleton, but the class stores no repository and builds a new one on every get.
 */
package com.naver.series.data.viewer.repository;

import com.naver.series.core.database.end.ReadHistoryDao;
import com.naver.series.data.mapper.viewer.common.ReadHistoryMapper;
import com.naver.series.data.mapper.viewer.common.ReadRecordHistoryMapper;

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
public final class LocalViewerReadHistoryRepositoryImpl_Factory implements Factory<LocalViewerReadHistoryRepositoryImpl> {
  private final Provider<ReadHistoryDao> daoProvider;

  private final Provider<ReadRecordHistoryMapper> recordHistoryMapperProvider;

  private final Provider<ReadHistoryMapper> historyMapperProvider;

  public LocalViewerReadHistoryRepositoryImpl_Factory(Provider<ReadHistoryDao> daoProvider,
      Provider<ReadRecordHistoryMapper> recordHistoryMapperProvider,
      Provider<ReadHistoryMapper> historyMapperProvider) {
    this.daoProvider = daoProvider;
    this.recordHistoryMapperProvider = recordHistoryMapperProvider;
    this.historyMapperProvider = historyMapperProvider;
  }

  // The providers are queried in this order: daoProvider, recordHistoryMapperProvider,
  // historyMapperProvider. An exception from any of them stops construction before the repository
  // exists.
  @Override public LocalViewerReadHistoryRepositoryImpl get() {
    return newInstance(daoProvider.get(), recordHistoryMapperProvider.get(), historyMapperProvider.get());
  }

  public static LocalViewerReadHistoryRepositoryImpl_Factory create(
      Provider<ReadHistoryDao> daoProvider,
      Provider<ReadRecordHistoryMapper> recordHistoryMapperProvider,
      Provider<ReadHistoryMapper> historyMapperProvider) {
    return new LocalViewerReadHistoryRepositoryImpl_Factory(daoProvider, recordHistoryMapperProvider, historyMapperProvider);
  }

  public static LocalViewerReadHistoryRepositoryImpl newInstance(ReadHistoryDao dao,
      ReadRecordHistoryMapper recordHistoryMapper, ReadHistoryMapper historyMapper) {
    return new LocalViewerReadHistoryRepositoryImpl(dao, recordHistoryMapper, historyMapper);
  }
}
