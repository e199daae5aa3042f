/*
 * Declares the Dagger assisted factory type that the Hilt WorkManager integration uses to build
 * RetentionVolumeDownloadWorker instances.
 */
package com.naver.series.feature.contents.home.single.download;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RetentionVolumeDownloadWorker_AssistedFactory extends
        WorkerAssistedFactory<RetentionVolumeDownloadWorker> {
}
