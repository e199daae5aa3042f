/*
 * Produces PutBundleDownloadVolumeUseCase instances for Dagger using the same
 * BundleDownloadVolumeRepository dependency as the pop factory. Each get() resolves the stored
 * provider and passes the repository through newInstance to the constructor.
 */
package com.naver.series.domain.download;

import com.naver.series.domain.repository.download.BundleDownloadVolumeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PutBundleDownloadVolumeUseCase_Factory implements Factory<PutBundleDownloadVolumeUseCase> {
    private final Provider<BundleDownloadVolumeRepository> bundleDownloadVolumeRepositoryProvider;

    public PutBundleDownloadVolumeUseCase_Factory(
            Provider<BundleDownloadVolumeRepository> bundleDownloadVolumeRepositoryProvider) {
        this.bundleDownloadVolumeRepositoryProvider = bundleDownloadVolumeRepositoryProvider;
    }

    @Override
    public PutBundleDownloadVolumeUseCase get() {
        // The provider is resolved on every call, so with the unscoped binding declared above, two
        // get() calls return two separate use cases.
        return newInstance(bundleDownloadVolumeRepositoryProvider.get());
    }

    public static PutBundleDownloadVolumeUseCase newInstance(
            BundleDownloadVolumeRepository bundleDownloadVolumeRepository) {
        return new PutBundleDownloadVolumeUseCase(bundleDownloadVolumeRepository);
    }
}
