package com.naver.series.feature.locker.recentread;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

/**
 * Passes both runtime arguments straight to the worker factory, which supplies the remaining
 * dependencies.
 */
@DaggerGenerated
public final class RecentReadDataSyncWorker_AssistedFactory_Impl implements RecentReadDataSyncWorker_AssistedFactory {
  private RecentReadDataSyncWorker_Factory delegateFactory;

  @Override
  public RecentReadDataSyncWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }
}
