/*
 * Builds RetryFailedDownloadSessionUseCase objects for Dagger from five providers: a
 * SingleStateRepository, the download session, download request and download state repositories,
 * and a logger. The constructor stores the providers, and they are resolved only inside get():
 * first the SingleStateRepository, then session, request and state, then the logger. The values
 * are passed by position through newInstance to the use case constructor.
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
 * The use case is unscoped, so each get() returns a new one. The qualifier entry notes that an
 * injected dependency is bound under the LoginRepository qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class RetryFailedDownloadSessionUseCase_Factory implements Factory<RetryFailedDownloadSessionUseCase> {
    private final Provider<SingleStateRepository> singleStateRepositoryProvider;

    private final Provider<DownloadSessionRepository> downloadSessionRepositoryProvider;

    private final Provider<DownloadRequestRepository> downloadRequestRepositoryProvider;

    private final Provider<DownloadStateRepository> downloadStateRepositoryProvider;

    private final Provider<Logger> loggerProvider;

    public RetryFailedDownloadSessionUseCase_Factory(
            Provider<SingleStateRepository> singleStateRepositoryProvider,
            Provider<DownloadSessionRepository> downloadSessionRepositoryProvider,
            Provider<DownloadRequestRepository> downloadRequestRepositoryProvider,
            Provider<DownloadStateRepository> downloadStateRepositoryProvider,
            Provider<Logger> loggerProvider) {
        this.singleStateRepositoryProvider = singleStateRepositoryProvider;
        this.downloadSessionRepositoryProvider = downloadSessionRepositoryProvider;
        this.downloadRequestRepositoryProvider = downloadRequestRepositoryProvider;
        this.downloadStateRepositoryProvider = downloadStateRepositoryProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public RetryFailedDownloadSessionUseCase get() {
        // This order differs from the volume retry factory, which passes download state before
        // download request. Each factory follows its own use case's constructor, so the two
        // argument lists are not interchangeable.
        return newInstance(singleStateRepositoryProvider.get(), downloadSessionRepositoryProvider.get(), downloadRequestRepositoryProvider.get(), downloadStateRepositoryProvider.get(), loggerProvider.get());
    }

    /**
     * Can be called directly with resolved repositories. Its parameter order equals the
     * constructor's, and get() relies on that order.
     */
    public static RetryFailedDownloadSessionUseCase newInstance(
            SingleStateRepository singleStateRepository,
            DownloadSessionRepository downloadSessionRepository,
            DownloadRequestRepository downloadRequestRepository,
            DownloadStateRepository downloadStateRepository, Logger logger) {
        return new RetryFailedDownloadSessionUseCase(singleStateRepository, downloadSessionRepository, downloadRequestRepository, downloadStateRepository, logger);
    }
}
