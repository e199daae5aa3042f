/*
 * Builds RetentionVolumeDownloadWorker instances from two kinds of input. The Context and
 * WorkerParameters are known only when work runs, while the DownloadManager, DeviceIDProvider and
 * DownloadVolumeRepository come from injected providers. create() and the constructor only store
 * the providers, and nothing is fetched until get(). get() resolves all three and hands everything
 * to newInstance().
 */
package com.naver.series.end;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.naver.series.core.device.id.DeviceIDProvider;
import com.naver.series.data.repository.volume.DownloadVolumeRepository;
import com.naver.series.download.DownloadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetentionVolumeDownloadWorker_Factory {
  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<DeviceIDProvider> deviceIdProvider;

  private final Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider;

  public RetentionVolumeDownloadWorker_Factory(Provider<DownloadManager> downloadManagerProvider,
      Provider<DeviceIDProvider> deviceIdProvider,
      Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.downloadVolumeRepositoryProvider = downloadVolumeRepositoryProvider;
  }

  /**
   * Calls each provider once per call, in the order manager, device id, repository. Whether
   * repeated calls share instances depends on how those providers are bound, not on this class.
   */
  public RetentionVolumeDownloadWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, downloadManagerProvider.get(), deviceIdProvider.get(), downloadVolumeRepositoryProvider.get());
  }

  public static RetentionVolumeDownloadWorker_Factory create(
      Provider<DownloadManager> downloadManagerProvider, Provider<DeviceIDProvider> deviceIdProvider,
      Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider) {
    return new RetentionVolumeDownloadWorker_Factory(downloadManagerProvider, deviceIdProvider, downloadVolumeRepositoryProvider);
  }

  /**
   * Arguments are forwarded in the worker constructor's parameter order. A change to that
   * constructor must be mirrored here and in get().
   */
  public static RetentionVolumeDownloadWorker newInstance(Context context,
      WorkerParameters workerParams, DownloadManager downloadManager, DeviceIDProvider deviceID,
      DownloadVolumeRepository downloadVolumeRepository) {
    return new RetentionVolumeDownloadWorker(context, workerParams, downloadManager, deviceID, downloadVolumeRepository);
  }
}
