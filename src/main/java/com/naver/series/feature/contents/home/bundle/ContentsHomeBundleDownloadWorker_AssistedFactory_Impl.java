/*
 * Implements the worker assisted factory by passing each create call on to
 * ContentsHomeBundleDownloadWorker_Factory. That factory pairs the run-time context and parameters
 * with the injected use cases.
 */
package com.naver.series.feature.contents.home.bundle;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContentsHomeBundleDownloadWorker_AssistedFactory_Impl implements ContentsHomeBundleDownloadWorker_AssistedFactory {
  private final ContentsHomeBundleDownloadWorker_Factory factory;

  ContentsHomeBundleDownloadWorker_AssistedFactory_Impl(
      ContentsHomeBundleDownloadWorker_Factory factory) {
    this.factory = factory;
  }

  @Override
  public ContentsHomeBundleDownloadWorker create(Context appContext,
      WorkerParameters workerParams) {
    // The wrapped factory calls its providers on every create, so dependencies are resolved for
    // each worker rather than once here.
    return factory.get(appContext, workerParams);
  }
}
