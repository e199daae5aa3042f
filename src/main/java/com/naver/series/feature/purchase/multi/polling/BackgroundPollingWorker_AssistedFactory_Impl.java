/*
 * Implements the assisted worker factory by passing each create call to
 * BackgroundPollingWorker_Factory, which adds the injected manager.
 */
package com.naver.series.feature.purchase.multi.polling;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BackgroundPollingWorker_AssistedFactory_Impl implements BackgroundPollingWorker_AssistedFactory {
  private final BackgroundPollingWorker_Factory delegateFactory;

  BackgroundPollingWorker_AssistedFactory_Impl(BackgroundPollingWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BackgroundPollingWorker create(Context context, WorkerParameters parameters) {
    // Only the runtime Context and WorkerParameters come from WorkManager; the delegate supplies
    // the manager itself.
    return delegateFactory.createWorker(context, parameters);
  }
}
