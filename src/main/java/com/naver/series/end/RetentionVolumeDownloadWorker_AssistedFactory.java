/*
 * Declares an assisted factory that builds a ListenableWorker from the Context and
 * WorkerParameters supplied when the work runs.
 */
package com.naver.series.end;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RetentionVolumeDownloadWorker_AssistedFactory extends WorkerAssistedFactory {
    /**
     * Both arguments are marked non-null, and the return type is the general ListenableWorker, as
     * WorkerAssistedFactory declares it.
     */
    @Override
    @NonNull
    ListenableWorker create(@NonNull Context context, @NonNull WorkerParameters workerParameters);
}
