/*
 * Supplies RetentionVolumeDownloadWorker.Factory instances, each built around a Provider of
 * DownloadManager. Unlike the map factory above, get passes the provider itself rather than a
 * resolved DownloadManager, so the manager is fetched only when the worker factory asks for it.
 */
package com.naver.series.end;

import com.naver.series.download.DownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetentionVolumeDownloadWorker_Factory_Factory implements Factory<RetentionVolumeDownloadWorker.Factory> {
  private final Provider<DownloadManager> downloadManagerProvider;

  public RetentionVolumeDownloadWorker_Factory_Factory(
      Provider<DownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public RetentionVolumeDownloadWorker.Factory get() {
    // No get call is made on downloadManagerProvider here.
    return newInstance(downloadManagerProvider);
  }

  public static RetentionVolumeDownloadWorker_Factory_Factory create(
      Provider<DownloadManager> downloadManagerProvider) {
    return new RetentionVolumeDownloadWorker_Factory_Factory(downloadManagerProvider);
  }

  public static RetentionVolumeDownloadWorker.Factory newInstance(
      Provider<DownloadManager> downloadManager) {
    return new RetentionVolumeDownloadWorker.Factory(downloadManager);
  }
}
