/*
 * Declares the injection-side factory that WorkManager integration calls with the runtime Context
 * and WorkerParameters to obtain a worker, narrowing the return to ListenableWorker.
 */
package com.naver.series.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ViewerScrapSyncWorker_AssistedFactory extends WorkerAssistedFactory {
  @NonNull
  @Override
  ListenableWorker create(@NonNull Context context, @NonNull WorkerParameters parameters);
}
