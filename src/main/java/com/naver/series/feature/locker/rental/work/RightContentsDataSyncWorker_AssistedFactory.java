/*
 * Assisted factory through which the Hilt WorkManager integration builds
 * RightContentsDataSyncWorker from a context and worker parameters.
 */
package com.naver.series.feature.locker.rental.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RightContentsDataSyncWorker_AssistedFactory extends WorkerAssistedFactory<RightContentsDataSyncWorker> {
}
