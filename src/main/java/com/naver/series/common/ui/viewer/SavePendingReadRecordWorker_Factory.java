/*
 * Builds SavePendingReadRecordWorker from WorkManager's runtime arguments plus a use case taken
 * from a provider.
 */
package com.naver.series.common.ui.viewer;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.naver.series.domain.readrecord.SavePendingReadRecordUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavePendingReadRecordWorker_Factory {
    private Provider<SavePendingReadRecordUseCase> sprruc;

    public SavePendingReadRecordWorker_Factory(Provider<SavePendingReadRecordUseCase> sprruc) {
        this.sprruc = sprruc;
    }

    /**
     * Direct construction from all three values, for callers that supply their own use case and
     * skip the provider.
     */
    public static SavePendingReadRecordWorker newInstance(Context appContext, WorkerParameters workerParams, SavePendingReadRecordUseCase sprruc) {
        return new SavePendingReadRecordWorker(appContext, workerParams, sprruc);
    }

    /**
     * The provider is resolved on each call, so each worker gets whatever instance the provider
     * returns at that moment.
     */
    public SavePendingReadRecordWorker createWorker(Context appContext, WorkerParameters workerParams) {
        return newInstance(appContext, workerParams, this.sprruc.get());
    }
}
