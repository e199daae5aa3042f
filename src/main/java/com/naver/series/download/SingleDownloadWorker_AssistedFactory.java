/*
 * Assisted factory type through which Hilt's worker support creates a SingleDownloadWorker from a
 * Context and WorkerParameters.
 */
package com.naver.series.download;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SingleDownloadWorker_AssistedFactory extends WorkerAssistedFactory<SingleDownloadWorker> {
}
