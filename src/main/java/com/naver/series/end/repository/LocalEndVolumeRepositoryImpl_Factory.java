/*
 * Supplies LocalEndVolumeRepositoryImpl objects for injection, each built around a DownloadDao
 * fetched from the held provider.
 */
package com.naver.series.end.repository;

import com.naver.series.download.dao.DownloadDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalEndVolumeRepositoryImpl_Factory implements Factory<LocalEndVolumeRepositoryImpl> {
  /**
   * Asked for its DAO once per get() call; the factory itself keeps no DAO.
   */
  private final Provider<DownloadDao> downloadDaoProvider;

  public LocalEndVolumeRepositoryImpl_Factory(Provider<DownloadDao> downloadDaoProvider) {
    this.downloadDaoProvider = downloadDaoProvider;
  }

  @Override
  public LocalEndVolumeRepositoryImpl get() {
    // Every call yields a separate repository, since nothing is cached in this class.
    return newInstance(downloadDaoProvider.get());
  }

  public static LocalEndVolumeRepositoryImpl_Factory create(
      Provider<DownloadDao> downloadDaoProvider) {
    return new LocalEndVolumeRepositoryImpl_Factory(downloadDaoProvider);
  }

  /**
   * Calls the constructor directly with a DAO the caller supplies.
   */
  public static LocalEndVolumeRepositoryImpl newInstance(DownloadDao downloadDao) {
    return new LocalEndVolumeRepositoryImpl(downloadDao);
  }
}
