/*
 * Assembles RenewExistingDrmFileLicenseUseCase objects for Dagger from seven providers: a
 * SingleStateRepository, the download state, content rights, device ID, download volume and
 * license repositories, and a logger. The constructor keeps the providers unresolved. Each get()
 * resolves them in declaration order and hands them by position to newInstance, which calls the
 * use case constructor. Because resolution waits for get(), the factory can be built before any
 * repository is available.
 */
package com.naver.series.domain.download;

import com.naver.series.core.architecture.Logger;
import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.device.DeviceIdRepository;
import com.naver.series.domain.repository.download.DownloadStateRepository;
import com.naver.series.domain.repository.right.ContentsRightRepository;
import com.naver.series.domain.repository.viewer.LicenseRepository;
import com.naver.series.domain.repository.volume.DownloadVolumeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The use case is unscoped, so every get() creates a new instance. The qualifier entry records
 * that one injected dependency is bound under the LoginRepository qualifier, so the graph must
 * offer a binding with that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class RenewExistingDrmFileLicenseUseCase_Factory implements Factory<RenewExistingDrmFileLicenseUseCase> {
    private final Provider<SingleStateRepository> singleStateRepositoryProvider;

    private final Provider<DownloadStateRepository> downloadStateRepositoryProvider;

    private final Provider<ContentsRightRepository> contentsRightRepositoryProvider;

    private final Provider<DeviceIdRepository> deviceIdRepositoryProvider;

    private final Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider;

    private final Provider<LicenseRepository> licenseRepositoryProvider;

    private final Provider<Logger> loggerProvider;

    public RenewExistingDrmFileLicenseUseCase_Factory(
            Provider<SingleStateRepository> singleStateRepositoryProvider,
            Provider<DownloadStateRepository> downloadStateRepositoryProvider,
            Provider<ContentsRightRepository> contentsRightRepositoryProvider,
            Provider<DeviceIdRepository> deviceIdRepositoryProvider,
            Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider,
            Provider<LicenseRepository> licenseRepositoryProvider, Provider<Logger> loggerProvider) {
        this.singleStateRepositoryProvider = singleStateRepositoryProvider;
        this.downloadStateRepositoryProvider = downloadStateRepositoryProvider;
        this.contentsRightRepositoryProvider = contentsRightRepositoryProvider;
        this.deviceIdRepositoryProvider = deviceIdRepositoryProvider;
        this.downloadVolumeRepositoryProvider = downloadVolumeRepositoryProvider;
        this.licenseRepositoryProvider = licenseRepositoryProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public RenewExistingDrmFileLicenseUseCase get() {
        // Argument positions must match newInstance, for example the license repository sixth and
        // the logger seventh. Java evaluates the arguments left to right, so the providers are
        // asked in that order.
        return newInstance(singleStateRepositoryProvider.get(), downloadStateRepositoryProvider.get(), contentsRightRepositoryProvider.get(), deviceIdRepositoryProvider.get(), downloadVolumeRepositoryProvider.get(), licenseRepositoryProvider.get(), loggerProvider.get());
    }

    /**
     * Static path for building the use case from already resolved dependencies. Its parameter list
     * mirrors the use case constructor one to one, so a signature change there must be repeated
     * here and in get().
     */
    public static RenewExistingDrmFileLicenseUseCase newInstance(
            SingleStateRepository singleStateRepository,
            DownloadStateRepository downloadStateRepository,
            ContentsRightRepository contentsRightRepository, DeviceIdRepository deviceIdRepository,
            DownloadVolumeRepository downloadVolumeRepository, LicenseRepository licenseRepository,
            Logger logger) {
        return new RenewExistingDrmFileLicenseUseCase(singleStateRepository, downloadStateRepository, contentsRightRepository, deviceIdRepository, downloadVolumeRepository, licenseRepository, logger);
    }
}
