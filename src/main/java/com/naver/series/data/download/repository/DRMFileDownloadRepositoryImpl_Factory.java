/*
 * Assembles DRMFileDownloadRepositoryImpl from three providers: DownloadDataAccess,
 * DownloadVolumeDataAccess and a RoomDatabase. The factory holds only the providers. get resolves
 * all three on each call and passes them positionally to newInstance, which runs the constructor.
 * create and the public constructor build the same factory.
 */
package com.naver.series.data.download.repository;

import androidx.room.RoomDatabase;

import com.naver.series.core.database.download.DownloadDataAccess;
import com.naver.series.core.database.download.DownloadVolumeDataAccess;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DRMFileDownloadRepositoryImpl_Factory implements Factory<DRMFileDownloadRepositoryImpl> {
  private final Provider<DownloadDataAccess> downloadDataAccessProvider;

  private final Provider<DownloadVolumeDataAccess> downloadVolumeDataAccessProvider;

  private final Provider<RoomDatabase> roomDatabaseProvider;

  public DRMFileDownloadRepositoryImpl_Factory(
      Provider<DownloadDataAccess> downloadDataAccessProvider,
      Provider<DownloadVolumeDataAccess> downloadVolumeDataAccessProvider,
      Provider<RoomDatabase> roomDatabaseProvider) {
    this.downloadDataAccessProvider = downloadDataAccessProvider;
    this.downloadVolumeDataAccessProvider = downloadVolumeDataAccessProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  /**
   * Each call yields a new repository, with the three providers asked in field order. Their
   * results go straight to the constructor with no null check, so a provider that returns null
   * passes null through.
   */
  @Override
  public DRMFileDownloadRepositoryImpl get() {
    return newInstance(downloadDataAccessProvider.get(), downloadVolumeDataAccessProvider.get(), roomDatabaseProvider.get());
  }

  public static DRMFileDownloadRepositoryImpl_Factory create(
      Provider<DownloadDataAccess> downloadDataAccessProvider,
      Provider<DownloadVolumeDataAccess> downloadVolumeDataAccessProvider,
      Provider<RoomDatabase> roomDatabaseProvider) {
    return new DRMFileDownloadRepositoryImpl_Factory(downloadDataAccessProvider, downloadVolumeDataAccessProvider, roomDatabaseProvider);
  }

  /**
   * Skips the providers entirely. The argument order here must match the repository constructor,
   * since get relies on it.
   */
  public static DRMFileDownloadRepositoryImpl newInstance(DownloadDataAccess downloadDataAccess,
      DownloadVolumeDataAccess downloadVolumeDataAccess, RoomDatabase roomDatabase) {
    return new DRMFileDownloadRepositoryImpl(downloadDataAccess, downloadVolumeDataAccess, roomDatabase);
  }
}
