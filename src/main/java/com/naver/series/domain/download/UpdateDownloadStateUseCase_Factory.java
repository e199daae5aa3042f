/*
 * Creates UpdateDownloadStateUseCase objects for Dagger from providers of the download state,
 * download request and download session repositories, plus a logger. The constructor stores them
 * unresolved. Each get() resolves all four in that order and passes them by position through
 * newInstance to the use case constructor. Unlike the retry factories, this use case takes no
 * SingleStateRepository and no qualifier.
 */
package com.naver.series.domain.download;

import com.naver.series.core.architecture.Logger;
import com.naver.series.domain.repository.download.DownloadRequestRepository;
import com.naver.series.domain.repository.download.DownloadSessionRepository;
import com.naver.series.domain.repository.download.DownloadStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata leaves the use case unscoped, so a new one is made on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateDownloadStateUseCase_Factory implements Factory<UpdateDownloadStateUseCase> {
    private final Provider<DownloadStateRepository> downloadStateRepositoryProvider;

    private final Provider<DownloadRequestRepository> downloadRequestRepositoryProvider;

    private final Provider<DownloadSessionRepository> downloadSessionRepositoryProvider;

    private final Provider<Logger> loggerProvider;

    public UpdateDownloadStateUseCase_Factory(Provider<DownloadStateRepository> downloadStateRepositoryProvider,
            Provider<DownloadRequestRepository> downloadRequestRepositoryProvider,
            Provider<DownloadSessionRepository> downloadSessionRepositoryProvider,
            Provider<Logger> loggerProvider) {
        this.downloadStateRepositoryProvider = downloadStateRepositoryProvider;
        this.downloadRequestRepositoryProvider = downloadRequestRepositoryProvider;
        this.downloadSessionRepositoryProvider = downloadSessionRepositoryProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public UpdateDownloadStateUseCase get() {
        // Arguments must keep the order state, request, session, logger to line up with
        // newInstance and the constructor behind it.
        return newInstance(downloadStateRepositoryProvider.get(), downloadRequestRepositoryProvider.get(), downloadSessionRepositoryProvider.get(), loggerProvider.get());
    }

    /**
     * Public static, so the use case can be built without providers from already resolved
     * repositories.
     */
    public static UpdateDownloadStateUseCase newInstance(
            DownloadStateRepository downloadStateRepository,
            DownloadRequestRepository downloadRequestRepository,
            DownloadSessionRepository downloadSessionRepository, Logger logger) {
        return new UpdateDownloadStateUseCase(downloadStateRepository, downloadRequestRepository, downloadSessionRepository, logger);
    }
}
