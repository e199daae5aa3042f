/*
 * Creates RecentReadWithoutSuspendRepositoryImpl from the recent-read DAO and its mapper. get()
 * resolves both providers, the DAO first, and newInstance passes them to the constructor. The
 * factory stores only the two providers and builds a new repository on each get(), leaving the
 * singleton scope to the component.
 */
package com.naver.series.data.recentread.repository;

import com.naver.series.core.database.locker.RecentReadDao;
import com.naver.series.data.mapper.recentread.RecentReadMapper;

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
public final class RecentReadWithoutSuspendRepositoryImpl_Factory implements Factory<RecentReadWithoutSuspendRepositoryImpl> {
  private final Provider<RecentReadDao> recentReadDaoProvider;

  private final Provider<RecentReadMapper> recentReadMapperProvider;

  public RecentReadWithoutSuspendRepositoryImpl_Factory(
      Provider<RecentReadDao> recentReadDaoProvider,
      Provider<RecentReadMapper> recentReadMapperProvider) {
    this.recentReadDaoProvider = recentReadDaoProvider;
    this.recentReadMapperProvider = recentReadMapperProvider;
  }

  @Override
  public RecentReadWithoutSuspendRepositoryImpl get() {
    return newInstance(recentReadDaoProvider.get(), recentReadMapperProvider.get());
  }

  // Builds the repository directly when both dependencies are already available, bypassing the
  // providers.
  public static RecentReadWithoutSuspendRepositoryImpl newInstance(RecentReadDao recentReadDao,
      RecentReadMapper recentReadMapper) {
    return new RecentReadWithoutSuspendRepositoryImpl(recentReadDao, recentReadMapper);
  }
}
