/*
 * Hilt Work factory type that builds RecentReadDataSyncWorker from a context and WorkerParameters.
 */
package com.naver.series.feature.locker.recentread;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RecentReadDataSyncWorker_AssistedFactory extends WorkerAssistedFactory<RecentReadDataSyncWorker> {
}
