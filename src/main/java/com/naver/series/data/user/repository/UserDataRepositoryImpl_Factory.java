/*
 * Builds UserDataRepositoryImpl instances from eight DAOs covering downloads, locker recent reads,
 * read history, recent reads, rights, saved notifications, viewer scraps and user metadata. The
 * constructor just captures the eight providers. get() resolves each in turn and hands them to
 * newInstance in constructor order. The binding is marked Singleton in its metadata, but get()
 * holds no instance itself, so every direct call constructs a new repository.
 */
package com.naver.series.data.user.repository;

import com.naver.series.core.database.download.DownloadStateDao;
import com.naver.series.core.database.end.ReadHistoryDao;
import com.naver.series.core.database.locker.RecentReadDao;
import com.naver.series.core.database.locker.RightContentsDao;
import com.naver.series.core.database.notification.SavedNotificationDataDao;
import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao;
import com.naver.series.core.database.scrap.ViewerScrapDao;
import com.naver.series.core.database.user.UserMetaDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserDataRepositoryImpl_Factory implements Factory<UserDataRepositoryImpl> {
  private final Provider<DownloadStateDao> downloadStateDaoProvider;

  private final Provider<LockerUserRecentReadContentsDao> lockerUserRecentReadContentsDaoProvider;

  private final Provider<ReadHistoryDao> readHistoryDaoProvider;

  private final Provider<RecentReadDao> recentReadDaoProvider;

  private final Provider<RightContentsDao> rightContentsDaoProvider;

  private final Provider<SavedNotificationDataDao> savedNotificationDataDaoProvider;

  private final Provider<ViewerScrapDao> viewerScrapDaoProvider;

  private final Provider<UserMetaDao> userMetaDaoProvider;

  /**
   * Nothing is queried here, so creating this factory opens no DAO; the providers are touched only
   * when get() runs.
   */
  public UserDataRepositoryImpl_Factory(Provider<DownloadStateDao> downloadStateDaoProvider,
      Provider<LockerUserRecentReadContentsDao> lockerUserRecentReadContentsDaoProvider,
      Provider<ReadHistoryDao> readHistoryDaoProvider,
      Provider<RecentReadDao> recentReadDaoProvider,
      Provider<RightContentsDao> rightContentsDaoProvider,
      Provider<SavedNotificationDataDao> savedNotificationDataDaoProvider,
      Provider<ViewerScrapDao> viewerScrapDaoProvider,
      Provider<UserMetaDao> userMetaDaoProvider) {
    this.downloadStateDaoProvider = downloadStateDaoProvider;
    this.lockerUserRecentReadContentsDaoProvider = lockerUserRecentReadContentsDaoProvider;
    this.readHistoryDaoProvider = readHistoryDaoProvider;
    this.recentReadDaoProvider = recentReadDaoProvider;
    this.rightContentsDaoProvider = rightContentsDaoProvider;
    this.savedNotificationDataDaoProvider = savedNotificationDataDaoProvider;
    this.viewerScrapDaoProvider = viewerScrapDaoProvider;
    this.userMetaDaoProvider = userMetaDaoProvider;
  }

  @Override
  public UserDataRepositoryImpl get() {
    // Providers are asked in argument order, from the download-state DAO to the user-meta DAO. If
    // one throws, the rest are skipped and no repository results.
    return newInstance(downloadStateDaoProvider.get(), lockerUserRecentReadContentsDaoProvider.get(), readHistoryDaoProvider.get(), recentReadDaoProvider.get(), rightContentsDaoProvider.get(), savedNotificationDataDaoProvider.get(), viewerScrapDaoProvider.get(), userMetaDaoProvider.get());
  }

  /**
   * RecentReadDao and LockerUserRecentReadContentsDao have similar names but are distinct types,
   * so the compiler rejects swapping them. The values reach the constructor unchecked.
   */
  public static UserDataRepositoryImpl newInstance(DownloadStateDao downloadStateDao,
      LockerUserRecentReadContentsDao lockerUserRecentReadContentsDao,
      ReadHistoryDao readHistoryDao, RecentReadDao recentReadDao,
      RightContentsDao rightContentsDao, SavedNotificationDataDao savedNotificationDataDao,
      ViewerScrapDao viewerScrapDao, UserMetaDao userMetaDao) {
    return new UserDataRepositoryImpl(downloadStateDao, lockerUserRecentReadContentsDao, readHistoryDao, recentReadDao, rightContentsDao, savedNotificationDataDao, viewerScrapDao, userMetaDao);
  }
}
