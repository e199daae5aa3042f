/*
 * Builds RetentionVolumeDownloadWorker instances by passing the app context and worker parameters
 * chosen at run time to the worker factory, which adds the remaining dependency.
 */
package com.naver.series.feature.contents.home.single.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RetentionVolumeDownloadWorker_AssistedFactory_Impl implements RetentionVolumeDownloadWorker_AssistedFactory {
  /**
   * Delegate that owns the use-case provider, so this class deals only with the two run-time
   * arguments.
   */
  private RetentionVolumeDownloadWorker_Factory factory;

  @Override
  public RetentionVolumeDownloadWorker create(Context appContext,
      WorkerParameters workerParams) {
    // Each call builds a new worker and nothing is cached here.
    return factory.createWorker(appContext, workerParams);
  }
}
