/*
 * Supplies PauseDownloadStateUseCase instances to Dagger by resolving the single
 * DownloadStateRepository provider on each get() and passing the result through newInstance into
 * the constructor.
 */
package com.naver.series.domain.download;

import com.naver.series.domain.repository.download.DownloadStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PauseDownloadStateUseCase_Factory implements Factory<PauseDownloadStateUseCase> {
    private final Provider<DownloadStateRepository> downloadStateRepositoryProvider;

    public PauseDownloadStateUseCase_Factory(Provider<DownloadStateRepository> downloadStateRepositoryProvider) {
        this.downloadStateRepositoryProvider = downloadStateRepositoryProvider;
    }

    @Override
    public PauseDownloadStateUseCase get() {
        // Nothing is cached here: every call resolves the provider again and constructs a new use
        // case.
        return newInstance(downloadStateRepositoryProvider.get());
    }

    /**
     * Lets callers build the use case directly from an already resolved repository, without going
     * through a provider.
     */
    public static PauseDownloadStateUseCase newInstance(DownloadStateRepository downloadStateRepository) {
        return new PauseDownloadStateUseCase(downloadStateRepository);
    }
}
