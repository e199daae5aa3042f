/*
 * Declares the assisted factory that Hilt's WorkManager integration calls to create
 * BackgroundPollingWorker.
 */
package com.naver.series.feature.purchase.multi.polling;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface BackgroundPollingWorker_AssistedFactory extends WorkerAssistedFactory<BackgroundPollingWorker> {
}
