/*
 * Builds DownloadManager objects for Dagger from six dependencies. Each Provider is stored when
 * the factory is built, and get() asks every one of them for a value and passes the results to the
 * DownloadManager constructor through newInstance. ScopeMetadata records no scope and nothing here
 * caches, so each get() call makes a new DownloadManager and draws fresh values from all six
 * providers.
 */
package com.naver.series.download;

import android.content.Context;

import com.naver.series.contents.ContentsRepository;
import com.naver.series.download.dao.DownloadDao;
import com.naver.series.download.dao.DownloadRequestDao;
import com.naver.series.download.dao.DownloadSessionDao;
import com.naver.series.download.dao.DownloadVolumeDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadManager_Factory implements Factory<DownloadManager> {
  // The six Provider fields stay unchanged for the factory's lifetime, and each is read only
  // inside get(), in the same order as the constructor parameters.
  private final Provider<DownloadRequestDao> downloadRequestDaoProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  private final Provider<DownloadVolumeDao> downloadVolumeDaoProvider;

  private final Provider<DownloadSessionDao> downloadSessionDaoProvider;

  private final Provider<ContentsRepository> contentsRepositoryProvider;

  private final Provider<Context> contextProvider;

  public DownloadManager_Factory(Provider<DownloadRequestDao> downloadRequestDaoProvider,
      Provider<DownloadDao> downloadDaoProvider,
      Provider<DownloadVolumeDao> downloadVolumeDaoProvider,
      Provider<DownloadSessionDao> downloadSessionDaoProvider,
      Provider<ContentsRepository> contentsRepositoryProvider, Provider<Context> contextProvider) {
    this.downloadRequestDaoProvider = downloadRequestDaoProvider;
    this.downloadDaoProvider = downloadDaoProvider;
    this.downloadVolumeDaoProvider = downloadVolumeDaoProvider;
    this.downloadSessionDaoProvider = downloadSessionDaoProvider;
    this.contentsRepositoryProvider = contentsRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    // Providers are resolved eagerly, left to right, so a failure in any one of them stops
    // construction before a DownloadManager exists.
    return newInstance(downloadRequestDaoProvider.get(), downloadDaoProvider.get(), downloadVolumeDaoProvider.get(), downloadSessionDaoProvider.get(), contentsRepositoryProvider.get(), contextProvider.get());
  }

  // Static entry point for code that wires the graph; it only wraps the given providers and calls
  // none of them.
  public static DownloadManager_Factory create(
      Provider<DownloadRequestDao> downloadRequestDaoProvider,
      Provider<DownloadDao> downloadDaoProvider,
      Provider<DownloadVolumeDao> downloadVolumeDaoProvider,
      Provider<DownloadSessionDao> downloadSessionDaoProvider,
      Provider<ContentsRepository> contentsRepositoryProvider, Provider<Context> contextProvider) {
    return new DownloadManager_Factory(downloadRequestDaoProvider, downloadDaoProvider, downloadVolumeDaoProvider, downloadSessionDaoProvider, contentsRepositoryProvider, contextProvider);
  }

  // Lets a caller that already holds the six dependencies build a DownloadManager without
  // providers; the argument order must match the DownloadManager constructor.
  public static DownloadManager newInstance(DownloadRequestDao downloadRequestDao,
      DownloadDao downloadDao, DownloadVolumeDao downloadVolumeDao,
      DownloadSessionDao downloadSessionDao, ContentsRepository contentsRepository,
      Context context) {
    return new DownloadManager(downloadRequestDao, downloadDao, downloadVolumeDao, downloadSessionDao, contentsRepository, context);
  }
}
