/*
 * Creates the worker from a caller-supplied Context and WorkerParameters, with its other
 * dependencies taken from the graph.
 */
package com.naver.series.common.ui.viewer;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ViewerScrapSyncWorker_AssistedFactory extends WorkerAssistedFactory<ViewerScrapSyncWorker> {
}
