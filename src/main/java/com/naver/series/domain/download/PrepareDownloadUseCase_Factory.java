/*
 * Creates PrepareDownloadUseCase objects for Dagger from nine providers: device management, device
 * ID, content rights, download volume, viewer setup, viewer setup data update, download state,
 * logger and static URL. The constructor only stores the providers. get() resolves all nine in
 * declaration order and passes them by position to newInstance, which forwards them unchanged to
 * the use case constructor. No provider is called until get() runs, so creating this factory does
 * not touch any repository.
 */
package com.naver.series.domain.download;

import com.naver.series.core.architecture.Logger;
import com.naver.series.domain.repository.common.StaticUrlRepository;
import com.naver.series.domain.repository.device.DeviceIdRepository;
import com.naver.series.domain.repository.device.DeviceManagementRepository;
import com.naver.series.domain.repository.download.DownloadStateRepository;
import com.naver.series.domain.repository.right.ContentsRightRepository;
import com.naver.series.domain.repository.viewer.ViewerSetupDataUpdateRepository;
import com.naver.series.domain.repository.viewer.ViewerSetupRepository;
import com.naver.series.domain.repository.volume.DownloadVolumeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mean the use case is unscoped, so each get() yields a new
 * instance, and none of the nine dependencies needs a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrepareDownloadUseCase_Factory implements Factory<PrepareDownloadUseCase> {
    private final Provider<DeviceManagementRepository> deviceManagementRepositoryProvider;

    private final Provider<DeviceIdRepository> deviceIdRepositoryProvider;

    private final Provider<ContentsRightRepository> contentsRightRepositoryProvider;

    private final Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider;

    private final Provider<ViewerSetupRepository> viewerSetupRepositoryProvider;

    private final Provider<ViewerSetupDataUpdateRepository> viewerSetupDataUpdateRepositoryProvider;

    private final Provider<DownloadStateRepository> downloadStateRepositoryProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<StaticUrlRepository> staticUrlRepositoryProvider;

    /**
     * Stores each provider without calling it, so a dependency is only resolved when get() asks
     * for it.
     */
    public PrepareDownloadUseCase_Factory(Provider<DeviceManagementRepository> deviceManagementRepositoryProvider,
            Provider<DeviceIdRepository> deviceIdRepositoryProvider,
            Provider<ContentsRightRepository> contentsRightRepositoryProvider,
            Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider,
            Provider<ViewerSetupRepository> viewerSetupRepositoryProvider,
            Provider<ViewerSetupDataUpdateRepository> viewerSetupDataUpdateRepositoryProvider,
            Provider<DownloadStateRepository> downloadStateRepositoryProvider, Provider<Logger> loggerProvider,
            Provider<StaticUrlRepository> staticUrlRepositoryProvider) {
        this.deviceManagementRepositoryProvider = deviceManagementRepositoryProvider;
        this.deviceIdRepositoryProvider = deviceIdRepositoryProvider;
        this.contentsRightRepositoryProvider = contentsRightRepositoryProvider;
        this.downloadVolumeRepositoryProvider = downloadVolumeRepositoryProvider;
        this.viewerSetupRepositoryProvider = viewerSetupRepositoryProvider;
        this.viewerSetupDataUpdateRepositoryProvider = viewerSetupDataUpdateRepositoryProvider;
        this.downloadStateRepositoryProvider = downloadStateRepositoryProvider;
        this.loggerProvider = loggerProvider;
        this.staticUrlRepositoryProvider = staticUrlRepositoryProvider;
    }

    @Override
    public PrepareDownloadUseCase get() {
        // Resolves the providers left to right as listed. The argument positions must line up with
        // newInstance, where for example the logger is eighth and the static URL repository ninth.
        return newInstance(deviceManagementRepositoryProvider.get(), deviceIdRepositoryProvider.get(), contentsRightRepositoryProvider.get(), downloadVolumeRepositoryProvider.get(), viewerSetupRepositoryProvider.get(), viewerSetupDataUpdateRepositoryProvider.get(), downloadStateRepositoryProvider.get(), loggerProvider.get(), staticUrlRepositoryProvider.get());
    }

    /**
     * Static entry point that takes already resolved dependencies and needs no providers. Its
     * parameter order mirrors the PrepareDownloadUseCase constructor exactly, so any change to
     * that constructor's signature has to be repeated here and in get().
     */
    public static PrepareDownloadUseCase newInstance(DeviceManagementRepository deviceManagementRepository,
            DeviceIdRepository deviceIdRepository, ContentsRightRepository contentsRightRepository,
            DownloadVolumeRepository downloadVolumeRepository, ViewerSetupRepository viewerSetupRepository,
            ViewerSetupDataUpdateRepository viewerSetupDataUpdateRepository,
            DownloadStateRepository downloadStateRepository, Logger logger,
            StaticUrlRepository staticUrlRepository) {
        return new PrepareDownloadUseCase(deviceManagementRepository, deviceIdRepository, contentsRightRepository, downloadVolumeRepository, viewerSetupRepository, viewerSetupDataUpdateRepository, downloadStateRepository, logger, staticUrlRepository);
    }
}
