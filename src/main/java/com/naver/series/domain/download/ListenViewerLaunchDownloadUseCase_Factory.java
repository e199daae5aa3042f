/*
 * Builds ListenViewerLaunchDownloadUseCase objects for Dagger from two providers, one for a
 * SingleStateRepository and one for a DownloadStateRepository. The constructor only stores the
 * providers. Each get() call resolves both in that order and hands the values to newInstance,
 * which runs the use case constructor, so no repository is looked up until an instance is needed.
 */
package com.naver.series.domain.download;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.download.DownloadStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope leaves the use case unscoped, so every get() builds a new one. The qualifier
 * entry records that an injected dependency is bound under the LoginRepository qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class ListenViewerLaunchDownloadUseCase_Factory implements Factory<ListenViewerLaunchDownloadUseCase> {
    private final Provider<SingleStateRepository> singleStateRepositoryProvider;

    private final Provider<DownloadStateRepository> downloadStateRepositoryProvider;

    public ListenViewerLaunchDownloadUseCase_Factory(
            Provider<SingleStateRepository> singleStateRepositoryProvider,
            Provider<DownloadStateRepository> downloadStateRepositoryProvider) {
        this.singleStateRepositoryProvider = singleStateRepositoryProvider;
        this.downloadStateRepositoryProvider = downloadStateRepositoryProvider;
    }

    @Override
    public ListenViewerLaunchDownloadUseCase get() {
        return newInstance(singleStateRepositoryProvider.get(), downloadStateRepositoryProvider.get());
    }

    public static ListenViewerLaunchDownloadUseCase newInstance(
            SingleStateRepository singleStateRepository, DownloadStateRepository downloadStateRepository) {
        return new ListenViewerLaunchDownloadUseCase(singleStateRepository, downloadStateRepository);
    }
}
