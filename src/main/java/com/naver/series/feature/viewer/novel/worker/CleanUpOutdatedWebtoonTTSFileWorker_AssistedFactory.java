/*
 * Assisted factory type for the cleanup worker; its inherited create method takes a Context and
 * WorkerParameters.
 */
package com.naver.series.feature.viewer.novel.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CleanUpOutdatedWebtoonTTSFileWorker_AssistedFactory extends WorkerAssistedFactory<CleanUpOutdatedWebtoonTTSFileWorker> {
}
