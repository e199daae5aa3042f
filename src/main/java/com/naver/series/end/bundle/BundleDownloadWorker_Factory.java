/*
 * Creates BundleDownloadWorker instances by combining the Context and WorkerParameters known when
 * work runs with a DownloadManager and a GetBundleVolumeListUseCase taken from providers. The
 * constructor only stores the providers. get() resolves both and passes everything to
 * newInstance(), which calls the worker constructor in the same argument order.
 */
package com.naver.series.end.bundle;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.naver.series.download.DownloadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundleDownloadWorker_Factory {
  private final Provider<DownloadManager> downloadManagerProvider;

  /**
   * This provider is resolved on every get(). GetBundleVolumeListUseCase_Factory shows that this
   * use case is constructed around a BundleDownloadRepository.
   */
  private final Provider<GetBundleVolumeListUseCase> getBundleVolumeListUseCaseProvider;

  public BundleDownloadWorker_Factory(Provider<DownloadManager> downloadManagerProvider,
      Provider<GetBundleVolumeListUseCase> getBundleVolumeListUseCaseProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.getBundleVolumeListUseCaseProvider = getBundleVolumeListUseCaseProvider;
  }

  public BundleDownloadWorker get(Context context, WorkerParameters workerParams) {
    // Each call produces a new worker, with the two providers read in order: manager first, then
    // use case.
    return newInstance(context, workerParams, downloadManagerProvider.get(), getBundleVolumeListUseCaseProvider.get());
  }

  public static BundleDownloadWorker_Factory create(
      Provider<DownloadManager> downloadManagerProvider,
      Provider<GetBundleVolumeListUseCase> getBundleVolumeListUseCaseProvider) {
    return new BundleDownloadWorker_Factory(downloadManagerProvider, getBundleVolumeListUseCaseProvider);
  }

  public static BundleDownloadWorker newInstance(Context context, WorkerParameters workerParams,
      DownloadManager downloadManager, GetBundleVolumeListUseCase getBundleVolumeListUseCase) {
    return new BundleDownloadWorker(context, workerParams, downloadManager, getBundleVolumeListUseCase);
  }
}
