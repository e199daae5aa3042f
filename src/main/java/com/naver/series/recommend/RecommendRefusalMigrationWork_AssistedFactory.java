/*
 * Declares the assisted factory through which WorkManager's Hilt integration builds the
 * recommend-refusal migration worker. The app context and worker parameters are supplied when the
 * worker is created, and Dagger supplies the rest.
 */
package com.naver.series.recommend;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RecommendRefusalMigrationWork_AssistedFactory extends WorkerAssistedFactory {
  @Override
  @NonNull
  ListenableWorker create(@NonNull Context appContext, @NonNull WorkerParameters params);
}
