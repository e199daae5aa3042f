/*
 * Implements the assisted factory by passing the runtime Context and WorkerParameters straight to
 * SingleDownloadWorker_Factory, which adds the injected OkHttpClient.
 */
package com.naver.series.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SingleDownloadWorker_AssistedFactory_Impl implements SingleDownloadWorker_AssistedFactory {
  private SingleDownloadWorker_Factory factory;

  /**
   * Package-private, so only code in this package can build it.
   */
  SingleDownloadWorker_AssistedFactory_Impl(SingleDownloadWorker_Factory delegateFactory) {
    this.factory = delegateFactory;
  }

  @Override
  public SingleDownloadWorker create(Context context, WorkerParameters workerParameters) {
    return factory.get(context, workerParameters);
  }
}
