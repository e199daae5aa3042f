/*
 * Produces PopBundleDownloadVolumeUseCase instances for Dagger. The constructor keeps a
 * BundleDownloadVolumeRepository provider, and each get() resolves it and passes the repository
 * through newInstance to the use case constructor.
 */
package com.naver.series.domain.download;

import com.naver.series.domain.repository.download.BundleDownloadVolumeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope makes the binding unscoped, and the empty qualifier list means the repository is
 * injected without a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopBundleDownloadVolumeUseCase_Factory implements Factory<PopBundleDownloadVolumeUseCase> {
    private final Provider<BundleDownloadVolumeRepository> bundleDownloadVolumeRepositoryProvider;

    public PopBundleDownloadVolumeUseCase_Factory(
            Provider<BundleDownloadVolumeRepository> bundleDownloadVolumeRepositoryProvider) {
        this.bundleDownloadVolumeRepositoryProvider = bundleDownloadVolumeRepositoryProvider;
    }

    @Override
    public PopBundleDownloadVolumeUseCase get() {
        return newInstance(bundleDownloadVolumeRepositoryProvider.get());
    }

    public static PopBundleDownloadVolumeUseCase newInstance(
            BundleDownloadVolumeRepository bundleDownloadVolumeRepository) {
        return new PopBundleDownloadVolumeUseCase(bundleDownloadVolumeRepository);
    }
}
