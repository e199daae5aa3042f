/*
 * Declares the factory that builds the pending-read-record worker from the Context and
 * WorkerParameters, which WorkManager supplies at run time instead of the dependency graph.
 */
package com.naver.series.viewer.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SavePendingReadRecordWorker_AssistedFactory extends WorkerAssistedFactory {
  @Override
  @NonNull
  ListenableWorker create(@NonNull Context p0, @NonNull WorkerParameters p1);
}
