/*
 * Builds RetentionVolumeDownloadWorker instances in two steps. createWorker combines the context
 * and WorkerParameters chosen at run time with the download use case taken from a provider.
 * newInstance then calls the worker constructor with the three values in order.
 */
package com.naver.series.feature.contents.home.single.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.naver.series.domain.download.ListenRetentionVolumeDownloadUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RetentionVolumeDownloadWorker_Factory {
  private Provider<ListenRetentionVolumeDownloadUseCase> listenRetentionVolumeDownloadUseCaseProvider;

  public RetentionVolumeDownloadWorker createWorker(Context appContext,
      WorkerParameters workerParams) {
    // The provider is called again on every worker creation, so whether workers share one use case
    // depends on the provider's scope.
    return newInstance(appContext, workerParams, listenRetentionVolumeDownloadUseCaseProvider.get());
  }

  /**
   * Static path that needs no provider, for callers that already hold all three arguments.
   */
  public static RetentionVolumeDownloadWorker newInstance(Context appContext,
      WorkerParameters workerParams,
      ListenRetentionVolumeDownloadUseCase listenRetentionVolumeDownloadUseCase) {
    return new RetentionVolumeDownloadWorker(appContext, workerParams, listenRetentionVolumeDownloadUseCase);
  }
}
