/*
 * Builds RecentOpenContentsRepository objects from two DAOs, one for locker recent open contents
 * and one for read history. get resolves both providers on each call and passes the DAOs to
 * newInstance, which runs the constructor, so every get returns a new repository. create only
 * wraps the providers, so no DAO is obtained until get runs.
 */
package com.naver.series.recommend;

import com.naver.series.repository.database.end.ReadHistoryDao;
import com.naver.series.repository.database.locker.LockerUserRecentOpenContentsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentOpenContentsRepository_Factory implements Factory<RecentOpenContentsRepository> {
  private final Provider<LockerUserRecentOpenContentsDao> lockerUserRecentOpenContentsDaoProvider;

  private final Provider<ReadHistoryDao> readHistoryDaoProvider;

  public RecentOpenContentsRepository_Factory(
      Provider<LockerUserRecentOpenContentsDao> lockerUserRecentOpenContentsDaoProvider,
      Provider<ReadHistoryDao> readHistoryDaoProvider) {
    this.lockerUserRecentOpenContentsDaoProvider = lockerUserRecentOpenContentsDaoProvider;
    this.readHistoryDaoProvider = readHistoryDaoProvider;
  }

  @Override
  public RecentOpenContentsRepository get() {
    // The locker DAO is fetched first and passed first; this argument order must match the
    // repository constructor's parameter order.
    return newInstance(lockerUserRecentOpenContentsDaoProvider.get(), readHistoryDaoProvider.get());
  }

  public static RecentOpenContentsRepository_Factory create(
      Provider<LockerUserRecentOpenContentsDao> lockerUserRecentOpenContentsDaoProvider,
      Provider<ReadHistoryDao> readHistoryDaoProvider) {
    return new RecentOpenContentsRepository_Factory(lockerUserRecentOpenContentsDaoProvider, readHistoryDaoProvider);
  }

  public static RecentOpenContentsRepository newInstance(
      LockerUserRecentOpenContentsDao lockerUserRecentOpenContentsDao,
      ReadHistoryDao readHistoryDao) {
    // Static, so a caller already holding both DAOs can build the repository without any
    // providers.
    return new RecentOpenContentsRepository(lockerUserRecentOpenContentsDao, readHistoryDao);
  }
}
