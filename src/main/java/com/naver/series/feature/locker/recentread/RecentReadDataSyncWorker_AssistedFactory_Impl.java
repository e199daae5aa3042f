/*
 * Implements RecentReadDataSyncWorker_AssistedFactory by forwarding each create call to
 * RecentReadDataSyncWorker_Factory, which adds the injected use cases.
 */
package com.naver.series.feature.locker.recentread;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RecentReadDataSyncWorker_AssistedFactory_Impl implements RecentReadDataSyncWorker_AssistedFactory {
  private final RecentReadDataSyncWorker_Factory delegateFactory;

  RecentReadDataSyncWorker_AssistedFactory_Impl(RecentReadDataSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecentReadDataSyncWorker create(Context context, WorkerParameters parameters) {
    // Every call builds a new worker and pulls fresh values from the delegate's providers.
    return delegateFactory.get(context, parameters);
  }
}
