/*
 * Assisted-injection factory for EBookDownloadRunnerImpl. Callers pass the lifecycle owner and
 * rights contents at runtime, and get fills in the login manager and the two download use cases
 * from providers. newInstance is the plain constructor call underneath, taking every argument
 * explicitly.
 */
package com.naver.series.locker.rental;

import androidx.lifecycle.LifecycleOwner;

import com.naver.series.domain.download.AddDownloadVolumeUseCase;
import com.naver.series.domain.download.DeleteLocalDownloadUseCase;
import com.naver.series.domain.model.locker.RightContents;
import com.naver.series.login.SeriesLoginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class EBookDownloadRunnerImpl_Factory {
    private Provider<SeriesLoginManager> seriesLoginManagerProvider;

    private Provider<AddDownloadVolumeUseCase> addDownloadVolumeUseCaseProvider;

    private Provider<DeleteLocalDownloadUseCase> deleteLocalDownloadUseCaseProvider;

    public static EBookDownloadRunnerImpl newInstance(LifecycleOwner lifecycleOwner, RightContents rightContents, SeriesLoginManager seriesLoginManager, AddDownloadVolumeUseCase addDownloadVolumeUseCase, DeleteLocalDownloadUseCase deleteLocalDownloadUseCase) {
        return new EBookDownloadRunnerImpl(lifecycleOwner, rightContents, seriesLoginManager, addDownloadVolumeUseCase, deleteLocalDownloadUseCase);
    }

    /**
     * Each call makes a new runner and reads all three providers again; the runtime arguments come
     * first, matching the constructor order.
     */
    public EBookDownloadRunnerImpl get(LifecycleOwner lifecycleOwner, RightContents rightContents) {
        return newInstance(lifecycleOwner, rightContents, this.seriesLoginManagerProvider.get(), this.addDownloadVolumeUseCaseProvider.get(), this.deleteLocalDownloadUseCaseProvider.get());
    }
}
