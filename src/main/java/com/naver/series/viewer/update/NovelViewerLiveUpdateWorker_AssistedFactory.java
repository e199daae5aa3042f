/*
 * Declares the contract that Hilt's worker factory calls to build the live-update worker from the
 * Context and WorkerParameters WorkManager hands over at run time.
 */
package com.naver.series.viewer.update;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface NovelViewerLiveUpdateWorker_AssistedFactory extends WorkerAssistedFactory {
  @Override
  @NonNull
  ListenableWorker create(@NonNull Context context, @NonNull WorkerParameters params);
}
