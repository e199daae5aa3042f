/*
 * Builds ViewerScrapSyncWorker from the runtime Context and WorkerParameters plus three graph
 * dependencies held as providers.
 */
package com.naver.series.common.ui.viewer;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.naver.series.data.viewer.repository.ViewerScrapSyncRepositoryImpl;
import com.naver.series.domain.member.ListenLoginStateUseCase;
import com.naver.series.domain.scrap.SyncViewerScrapUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewerScrapSyncWorker_Factory {
    /**
     * The field uses the concrete repository type, so the graph must provide
     * ViewerScrapSyncRepositoryImpl itself, not only an interface it implements.
     */
    private Provider<ViewerScrapSyncRepositoryImpl> impl;
    private Provider<ListenLoginStateUseCase> llsuc;
    private Provider<SyncViewerScrapUseCase> svsuc;

    /**
     * The parameter order (sync use case, login state, repository) differs from the field
     * declaration order. Assignments go by name, so only the argument order matters to callers.
     */
    public ViewerScrapSyncWorker_Factory(Provider<SyncViewerScrapUseCase> svsuc, Provider<ListenLoginStateUseCase> llsuc, Provider<ViewerScrapSyncRepositoryImpl> impl) {
        this.svsuc = svsuc;
        this.llsuc = llsuc;
        this.impl = impl;
    }

    public static ViewerScrapSyncWorker newInstance(Context appContext, WorkerParameters workerParams, SyncViewerScrapUseCase svsuc, ListenLoginStateUseCase llsuc, ViewerScrapSyncRepositoryImpl impl) {
        return new ViewerScrapSyncWorker(appContext, workerParams, svsuc, llsuc, impl);
    }

    public ViewerScrapSyncWorker createWorker(Context appContext, WorkerParameters workerParams) {
        // All three providers are resolved for each worker built, left to right in the newInstance
        // order.
        return newInstance(appContext, workerParams, this.svsuc.get(), this.llsuc.get(), this.impl.get());
    }
}
