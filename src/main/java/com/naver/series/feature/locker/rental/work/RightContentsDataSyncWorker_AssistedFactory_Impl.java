/*
 * Implements the worker's assisted factory by forwarding each create call to
 * RightContentsDataSyncWorker_Factory.createWorker. That call adds the injected sync use case to
 * the runtime context and parameters.
 */
package com.naver.series.feature.locker.rental.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RightContentsDataSyncWorker_AssistedFactory_Impl implements RightContentsDataSyncWorker_AssistedFactory {
  private final RightContentsDataSyncWorker_Factory delegateFactory;

  RightContentsDataSyncWorker_AssistedFactory_Impl(RightContentsDataSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RightContentsDataSyncWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.createWorker(context, workerParameters);
  }
}
