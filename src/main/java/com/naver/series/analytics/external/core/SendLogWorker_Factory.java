/*
 * Builds SendLogWorker instances by combining the runtime Context and WorkerParameters with a
 * ClientLogger taken from a provider.
 */
package com.naver.series.analytics.external.core;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendLogWorker_Factory {
    private Provider<ClientLogger> loggerProvider;

    public SendLogWorker_Factory(Provider<ClientLogger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    public static SendLogWorker_Factory create(Provider<ClientLogger> loggerProvider) {
        return new SendLogWorker_Factory(loggerProvider);
    }

    public SendLogWorker get(Context context, WorkerParameters workerParameters) {
        // The logger provider is queried on every call, so whether workers share a logger depends
        // on how that provider is scoped.
        return newInstance(context, workerParameters, this.loggerProvider.get());
    }

    public static SendLogWorker newInstance(Context context, WorkerParameters workerParameters, ClientLogger logger) {
        return new SendLogWorker(context, workerParameters, logger);
    }
}
