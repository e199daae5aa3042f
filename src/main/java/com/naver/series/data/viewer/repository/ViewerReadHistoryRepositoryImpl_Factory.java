/*
 * Dagger factory that builds a ViewerReadHistoryRepositoryImpl from three injected dependencies: a
 * read-history data access object and two mappers. The object graph holds a factory made by
 * create, which keeps the three providers. Each get call then resolves all three and passes them,
 * in a fixed order, to newInstance, which runs the repository constructor. newInstance can also be
 * called directly when the dependencies are already in hand.
 */
package com.naver.series.data.viewer.repository;

import com.naver.series.core.database.readrecord.ReadHistoryDataAccess;
import com.naver.series.data.mapper.viewer.ReadHistoryMapper;
import com.naver.series.data.mapper.viewer.ReadRecordHistoryMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewerReadHistoryRepositoryImpl_Factory implements Factory<ViewerReadHistoryRepositoryImpl> {
  private final Provider<ReadHistoryDataAccess> readHistoryDataAccessProvider;

  private final Provider<ReadRecordHistoryMapper> readRecordHistoryMapperProvider;

  private final Provider<ReadHistoryMapper> readHistoryMapperProvider;

  public ViewerReadHistoryRepositoryImpl_Factory(
      Provider<ReadHistoryDataAccess> readHistoryDataAccessProvider,
      Provider<ReadRecordHistoryMapper> readRecordHistoryMapperProvider,
      Provider<ReadHistoryMapper> readHistoryMapperProvider) {
    this.readHistoryDataAccessProvider = readHistoryDataAccessProvider;
    this.readRecordHistoryMapperProvider = readRecordHistoryMapperProvider;
    this.readHistoryMapperProvider = readHistoryMapperProvider;
  }

  @Override
  public ViewerReadHistoryRepositoryImpl get() {
    // The providers are resolved at call time, not at construction, so each get yields a new
    // repository built from whatever the providers return now. The argument order must match the
    // constructor's parameter order.
    return newInstance(readHistoryDataAccessProvider.get(), readRecordHistoryMapperProvider.get(), readHistoryMapperProvider.get());
  }

  public static ViewerReadHistoryRepositoryImpl_Factory create(
      Provider<ReadHistoryDataAccess> readHistoryDataAccessProvider,
      Provider<ReadRecordHistoryMapper> readRecordHistoryMapperProvider,
      Provider<ReadHistoryMapper> readHistoryMapperProvider) {
    return new ViewerReadHistoryRepositoryImpl_Factory(readHistoryDataAccessProvider, readRecordHistoryMapperProvider, readHistoryMapperProvider);
  }

  /**
   * Static so that callers already holding the dependencies can skip the providers. It adds no
   * checks, so null arguments go straight to the constructor.
   */
  public static ViewerReadHistoryRepositoryImpl newInstance(
      ReadHistoryDataAccess readHistoryDataAccess, ReadRecordHistoryMapper readRecordHistoryMapper,
      ReadHistoryMapper readHistoryMapper) {
    return new ViewerReadHistoryRepositoryImpl(readHistoryDataAccess, readRecordHistoryMapper, readHistoryMapper);
  }
}
