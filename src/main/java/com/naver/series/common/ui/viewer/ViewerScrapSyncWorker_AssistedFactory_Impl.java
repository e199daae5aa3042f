/*
 * Implements the assisted factory by handing the runtime Context and WorkerParameters to
 * ViewerScrapSyncWorker_Factory.
 */
package com.naver.series.common.ui.viewer;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ViewerScrapSyncWorker_AssistedFactory_Impl implements ViewerScrapSyncWorker_AssistedFactory {
    private final ViewerScrapSyncWorker_Factory factory;

    /**
     * The factory is supplied once through this package-private constructor and stays final for
     * every create call.
     */
    ViewerScrapSyncWorker_AssistedFactory_Impl(ViewerScrapSyncWorker_Factory factory) {
        this.factory = factory;
    }

    @Override // androidx.hilt.work.WorkerAssistedFactory
    public ViewerScrapSyncWorker create(Context appContext, WorkerParameters workerParameters) {
        return this.factory.createWorker(appContext, workerParameters);
    }
}
