/*
 * Assisted factory through which Hilt's WorkManager integration builds
 * ContentsHomeBundleDownloadWorker from a run-time context and worker parameters.
 */
package com.naver.series.feature.contents.home.bundle;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ContentsHomeBundleDownloadWorker_AssistedFactory extends WorkerAssistedFactory<ContentsHomeBundleDownloadWorker> {
}
