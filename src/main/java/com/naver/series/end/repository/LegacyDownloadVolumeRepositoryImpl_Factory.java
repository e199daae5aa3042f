/*
 * Supplies LegacyDownloadVolumeRepositoryImpl objects for injection, each wrapping a
 * DownloadVolumeDao taken from the held provider.
 */
package com.naver.series.end.repository;

import com.naver.series.download.dao.DownloadVolumeDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyDownloadVolumeRepositoryImpl_Factory implements Factory<LegacyDownloadVolumeRepositoryImpl> {
  /**
   * The DAO provider is read again on every get(), so the DAO instance a repository receives
   * depends on how that provider is bound.
   */
  private final Provider<DownloadVolumeDao> downloadVolumeDaoProvider;

  public LegacyDownloadVolumeRepositoryImpl_Factory(
      Provider<DownloadVolumeDao> downloadVolumeDaoProvider) {
    this.downloadVolumeDaoProvider = downloadVolumeDaoProvider;
  }

  @Override
  public LegacyDownloadVolumeRepositoryImpl get() {
    // Makes a fresh repository each time; no instance is kept here.
    return newInstance(downloadVolumeDaoProvider.get());
  }

  public static LegacyDownloadVolumeRepositoryImpl_Factory create(
      Provider<DownloadVolumeDao> downloadVolumeDaoProvider) {
    return new LegacyDownloadVolumeRepositoryImpl_Factory(downloadVolumeDaoProvider);
  }

  /**
   * Lets a caller with a DAO already in hand build the repository directly.
   */
  public static LegacyDownloadVolumeRepositoryImpl newInstance(DownloadVolumeDao downloadVolumeDao) {
    return new LegacyDownloadVolumeRepositoryImpl(downloadVolumeDao);
  }
}
