/*
 * Builds DRMFileRepositoryImpl objects for Dagger from the download state and download volume
 * DAOs, a Room database handle, a DCFManagerProvider and a DRMFactory. Five providers are stored
 * at construction. get() resolves each once, in parameter order, and hands the results to
 * newInstance, which calls the constructor.
 */
package com.naver.series.data.download.repository;

import androidx.room.RoomDatabase;

import com.naver.series.core.database.download.DownloadStateDao;
import com.naver.series.core.database.download.DownloadVolumeDao;
import com.naver.series.core.viewer.drm.DCFManagerProvider;
import com.naver.series.core.viewer.drm.DRMFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is singleton-marked, but this class itself caches nothing, so each get() makes a new
 * repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DRMFileRepositoryImpl_Factory implements Factory<DRMFileRepositoryImpl> {
  private final Provider<DownloadStateDao> downloadStateDaoProvider;

  private final Provider<DownloadVolumeDao> downloadVolumeDaoProvider;

  /**
   * Typed as the general RoomDatabase rather than a concrete subclass, so the provider only has to
   * yield some RoomDatabase.
   */
  private final Provider<RoomDatabase> roomDatabaseProvider;

  /**
   * Holds a Provider whose value is itself a DCFManagerProvider; get() on this field yields that
   * object, not a DCF manager.
   */
  private final Provider<DCFManagerProvider> dcfManagerProvider;

  private final Provider<DRMFactory> drmFactoryProvider;

  public DRMFileRepositoryImpl_Factory(Provider<DownloadStateDao> downloadStateDaoProvider,
      Provider<DownloadVolumeDao> downloadVolumeDaoProvider,
      Provider<RoomDatabase> roomDatabaseProvider,
      Provider<DCFManagerProvider> dcfManagerProvider, Provider<DRMFactory> drmFactoryProvider) {
    this.downloadStateDaoProvider = downloadStateDaoProvider;
    this.downloadVolumeDaoProvider = downloadVolumeDaoProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.dcfManagerProvider = dcfManagerProvider;
    this.drmFactoryProvider = drmFactoryProvider;
  }

  @Override
  public DRMFileRepositoryImpl get() {
    // If any of the five providers throws, the later ones are not asked and no repository is
    // built.
    return newInstance(downloadStateDaoProvider.get(), downloadVolumeDaoProvider.get(), roomDatabaseProvider.get(), dcfManagerProvider.get(), drmFactoryProvider.get());
  }

  public static DRMFileRepositoryImpl newInstance(DownloadStateDao downloadStateDao,
      DownloadVolumeDao downloadVolumeDao, RoomDatabase roomDatabase,
      DCFManagerProvider dcfManagerProvider, DRMFactory drmFactory) {
    return new DRMFileRepositoryImpl(downloadStateDao, downloadVolumeDao, roomDatabase, dcfManagerProvider, drmFactory);
  }
}
