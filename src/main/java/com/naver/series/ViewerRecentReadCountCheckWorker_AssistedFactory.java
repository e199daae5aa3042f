/*
 * Assisted factory that creates the worker from a run-time Context and WorkerParameters.
 */
package com.naver.series;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ViewerRecentReadCountCheckWorker_AssistedFactory extends WorkerAssistedFactory<ViewerRecentReadCountCheckWorker> {
}
