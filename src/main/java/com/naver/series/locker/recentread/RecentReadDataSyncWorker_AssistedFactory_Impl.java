/*
 * Implements the worker assisted factory by forwarding WorkManager's context and parameters to
 * RecentReadDataSyncWorker_Factory. That factory adds the login manager and the two use cases, so
 * every create returns a new worker.
 */
package com.naver.series.locker.recentread;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class RecentReadDataSyncWorker_AssistedFactory_Impl implements RecentReadDataSyncWorker_AssistedFactory {
  private final RecentReadDataSyncWorker_Factory delegateFactory;

  RecentReadDataSyncWorker_AssistedFactory_Impl(RecentReadDataSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecentReadDataSyncWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  /**
   * Returns an InstanceFactory holding a single adapter, so every request through this provider
   * yields that same object.
   */
  public static Provider<RecentReadDataSyncWorker_AssistedFactory> create(
      RecentReadDataSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RecentReadDataSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
