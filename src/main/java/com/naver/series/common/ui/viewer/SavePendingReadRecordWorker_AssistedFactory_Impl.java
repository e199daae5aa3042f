/*
 * Implements the assisted factory by forwarding both runtime arguments to
 * SavePendingReadRecordWorker_Factory, which adds the use case.
 */
package com.naver.series.common.ui.viewer;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SavePendingReadRecordWorker_AssistedFactory_Impl implements SavePendingReadRecordWorker_AssistedFactory {
    private SavePendingReadRecordWorker_Factory factory;

    @Override // androidx.hilt.work.WorkerAssistedFactory
    public SavePendingReadRecordWorker create(Context appContext, WorkerParameters workerParameters) {
        // The context and parameters pass through unchanged and in the same order.
        return this.factory.createWorker(appContext, workerParameters);
    }
}
