/*
 * Builds RetryFailedDownloadVolumeUseCase objects for Dagger from five providers: a
 * SingleStateRepository, the download session, download state and download request repositories,
 * and a logger. The constructor only keeps the providers. get() resolves them in field order and
 * passes the results by position to newInstance, which forwards them to the use case constructor.
 */
package com.naver.series.domain.download;

import com.naver.series.core.architecture.Logger;
import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.download.DownloadRequestRepository;
import com.naver.series.domain.repository.download.DownloadSessionRepository;
import com.naver.series.domain.repository.download.DownloadStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped binding, with the LoginRepository qualifier recorded for an injected dependency. The
 * graph has to provide that qualified binding before get() can be wired.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class RetryFailedDownloadVolumeUseCase_Factory implements Factory<RetryFailedDownloadVolumeUseCase> {
    private final Provider<SingleStateRepository> singleStateRepositoryProvider;

    private final Provider<DownloadSessionRepository> downloadSessionRepositoryProvider;

    /**
     * Sits before the request provider to match the use case constructor, which takes download
     * state third and download request fourth, unlike the session retry factory.
     */
    private final Provider<DownloadStateRepository> downloadStateRepositoryProvider;

    private final Provider<DownloadRequestRepository> downloadRequestRepositoryProvider;

    private final Provider<Logger> loggerProvider;

    public RetryFailedDownloadVolumeUseCase_Factory(
            Provider<SingleStateRepository> singleStateRepositoryProvider,
            Provider<DownloadSessionRepository> downloadSessionRepositoryProvider,
            Provider<DownloadStateRepository> downloadStateRepositoryProvider,
            Provider<DownloadRequestRepository> downloadRequestRepositoryProvider,
            Provider<Logger> loggerProvider) {
        this.singleStateRepositoryProvider = singleStateRepositoryProvider;
        this.downloadSessionRepositoryProvider = downloadSessionRepositoryProvider;
        this.downloadStateRepositoryProvider = downloadStateRepositoryProvider;
        this.downloadRequestRepositoryProvider = downloadRequestRepositoryProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public RetryFailedDownloadVolumeUseCase get() {
        return newInstance(singleStateRepositoryProvider.get(), downloadSessionRepositoryProvider.get(), downloadStateRepositoryProvider.get(), downloadRequestRepositoryProvider.get(), loggerProvider.get());
    }

    /**
     * Static path from already resolved dependencies. Keeping its parameter order aligned with the
     * constructor is what lets get() pass arguments by position.
     */
    public static RetryFailedDownloadVolumeUseCase newInstance(
            SingleStateRepository singleStateRepository,
            DownloadSessionRepository downloadSessionRepository,
            DownloadStateRepository downloadStateRepository,
            DownloadRequestRepository downloadRequestRepository, Logger logger) {
        return new RetryFailedDownloadVolumeUseCase(singleStateRepository, downloadSessionRepository, downloadStateRepository, downloadRequestRepository, logger);
    }
}
