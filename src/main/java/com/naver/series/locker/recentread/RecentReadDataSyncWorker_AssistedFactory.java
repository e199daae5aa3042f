/*
 * Declares the assisted factory that Hilt's worker factory uses to build the recent-read sync
 * worker from the context and parameters WorkManager supplies.
 */
package com.naver.series.locker.recentread;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RecentReadDataSyncWorker_AssistedFactory extends WorkerAssistedFactory {
  @Override
  @NonNull
  ListenableWorker create(@NonNull Context context, @NonNull WorkerParameters param);
}
