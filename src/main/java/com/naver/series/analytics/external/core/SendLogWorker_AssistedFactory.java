/*
 * Declares the assisted factory through which the Hilt WorkManager integration creates
 * SendLogWorker from a Context and WorkerParameters.
 */
package com.naver.series.analytics.external.core;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SendLogWorker_AssistedFactory extends WorkerAssistedFactory<SendLogWorker> {
}
