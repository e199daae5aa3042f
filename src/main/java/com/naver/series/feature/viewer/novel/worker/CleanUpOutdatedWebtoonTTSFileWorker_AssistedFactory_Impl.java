/*
 * Implements the cleanup worker's assisted factory by forwarding each create call to a held
 * CleanUpOutdatedWebtoonTTSFileWorker_Factory, which adds the injected use case to the runtime
 * arguments WorkManager supplies.
 */
package com.naver.series.feature.viewer.novel.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CleanUpOutdatedWebtoonTTSFileWorker_AssistedFactory_Impl implements CleanUpOutdatedWebtoonTTSFileWorker_AssistedFactory {
  private final CleanUpOutdatedWebtoonTTSFileWorker_Factory factory;

  CleanUpOutdatedWebtoonTTSFileWorker_AssistedFactory_Impl(CleanUpOutdatedWebtoonTTSFileWorker_Factory factory) {
    this.factory = factory;
  }

  @Override
  public CleanUpOutdatedWebtoonTTSFileWorker create(Context context, WorkerParameters params) {
    // Each call builds a new worker; nothing is cached between calls.
    return factory.get(context, params);
  }
}
