/*
 * Creates LegacyDownloadVolumeRepositoryImpl objects for Dagger from a DownloadVolumeDao and a
 * DownloadVolumeMapper. Both sit behind stored providers that are resolved only inside get().
 * newInstance passes the results to the constructor.
 */
package com.naver.series.data.download.repository;

import com.naver.series.core.database.download.DownloadVolumeDao;
import com.naver.series.data.mapper.download.DownloadVolumeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton marker only; each get() constructs a separate repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LegacyDownloadVolumeRepositoryImpl_Factory implements Factory<LegacyDownloadVolumeRepositoryImpl> {
  private final Provider<DownloadVolumeDao> downloadVolumeDaoProvider;

  private final Provider<DownloadVolumeMapper> downloadVolumeMapperProvider;

  public LegacyDownloadVolumeRepositoryImpl_Factory(
      Provider<DownloadVolumeDao> downloadVolumeDaoProvider,
      Provider<DownloadVolumeMapper> downloadVolumeMapperProvider) {
    this.downloadVolumeDaoProvider = downloadVolumeDaoProvider;
    this.downloadVolumeMapperProvider = downloadVolumeMapperProvider;
  }

  @Override
  public LegacyDownloadVolumeRepositoryImpl get() {
    // There is one lookup per provider per call, DAO first, then mapper. Nothing is checked or
    // cached between the lookups and the constructor.
    return newInstance(downloadVolumeDaoProvider.get(), downloadVolumeMapperProvider.get());
  }

  public static LegacyDownloadVolumeRepositoryImpl newInstance(DownloadVolumeDao downloadVolumeDao,
      DownloadVolumeMapper downloadVolumeMapper) {
    return new LegacyDownloadVolumeRepositoryImpl(downloadVolumeDao, downloadVolumeMapper);
  }
}
