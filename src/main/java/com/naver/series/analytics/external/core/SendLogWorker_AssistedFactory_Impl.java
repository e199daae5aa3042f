/*
 * Implements the assisted factory by forwarding the Context and WorkerParameters of each create
 * call to SendLogWorker_Factory, which adds the injected ClientLogger.
 */
package com.naver.series.analytics.external.core;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendLogWorker_AssistedFactory_Impl implements SendLogWorker_AssistedFactory {
    private final SendLogWorker_Factory delegateFactory;

    SendLogWorker_AssistedFactory_Impl(SendLogWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override // androidx.hilt.work.WorkerAssistedFactory
    public SendLogWorker create(Context context, WorkerParameters workerParameters) {
        // Each call yields a new worker, with the logger drawn from the delegate's provider at
        // that moment.
        return this.delegateFactory.get(context, workerParameters);
    }
}
