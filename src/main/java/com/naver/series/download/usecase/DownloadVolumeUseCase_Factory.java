/*
 * Builds a DownloadVolumeUseCase from ten dependencies: a legacy API service, a file service, four
 * download DAOs, a viewer setup DAO, a preference store, a license repository and a device ID
 * provider. The constructor and create only keep the ten providers, and nothing is resolved until
 * get(). get() asks each provider once, in field order, and hands the results to newInstance,
 * which calls the use case constructor in that same order. The parameter order in the constructor,
 * create, newInstance and the get() call must therefore stay aligned.
 */
package com.naver.series.download.usecase;

import com.naver.series.common.preferences.SeriesPreference;
import com.naver.series.core.device.id.DeviceIDProvider;
import com.naver.series.download.LicenseRepository;
import com.naver.series.download.dao.DownloadDao;
import com.naver.series.download.dao.DownloadRequestDao;
import com.naver.series.download.dao.DownloadSessionDao;
import com.naver.series.download.dao.DownloadVolumeDao;
import com.naver.series.repository.database.viewer.ViewerSetupModelDao;
import com.naver.series.repository.remote.FileService;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadVolumeUseCase_Factory implements Factory<DownloadVolumeUseCase> {
  // Fields are listed in the same order as the use case constructor's parameters, and get() reads
  // them in this order.
  private final Provider<LegacySeriesApiService> legacySeriesApiServiceProvider;

  private final Provider<FileService> fileServiceProvider;

  private final Provider<DownloadVolumeDao> downloadVolumeDaoProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  private final Provider<ViewerSetupModelDao> viewerSetupModelDaoProvider;

  private final Provider<DownloadRequestDao> downloadRequestDaoProvider;

  private final Provider<DownloadSessionDao> downloadSessionDaoProvider;

  private final Provider<SeriesPreference> seriesPreferenceProvider;

  private final Provider<LicenseRepository> licenseRepositoryProvider;

  // The name repeats Provider because the wrapped type is itself named DeviceIDProvider. get() on
  // this field returns a DeviceIDProvider instance, not a device ID.
  private final Provider<DeviceIDProvider> deviceIdProviderProvider;

  // Only stores the providers and requests no dependency, so building the factory resolves
  // nothing.
  public DownloadVolumeUseCase_Factory(
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider,
      Provider<FileService> fileServiceProvider,
      Provider<DownloadVolumeDao> downloadVolumeDaoProvider,
      Provider<DownloadDao> downloadDaoProvider,
      Provider<ViewerSetupModelDao> viewerSetupModelDaoProvider,
      Provider<DownloadRequestDao> downloadRequestDaoProvider,
      Provider<DownloadSessionDao> downloadSessionDaoProvider,
      Provider<SeriesPreference> seriesPreferenceProvider,
      Provider<LicenseRepository> licenseRepositoryProvider,
      Provider<DeviceIDProvider> deviceIdProviderProvider) {
    this.legacySeriesApiServiceProvider = legacySeriesApiServiceProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.downloadVolumeDaoProvider = downloadVolumeDaoProvider;
    this.downloadDaoProvider = downloadDaoProvider;
    this.viewerSetupModelDaoProvider = viewerSetupModelDaoProvider;
    this.downloadRequestDaoProvider = downloadRequestDaoProvider;
    this.downloadSessionDaoProvider = downloadSessionDaoProvider;
    this.seriesPreferenceProvider = seriesPreferenceProvider;
    this.licenseRepositoryProvider = licenseRepositoryProvider;
    this.deviceIdProviderProvider = deviceIdProviderProvider;
  }

  @Override
  public DownloadVolumeUseCase get() {
    // Each call resolves all ten providers again, and whether the results are shared instances
    // depends on how each provider is bound. Java evaluates arguments left to right, so if one
    // provider throws, the later ones are never called and no use case is built.
    return newInstance(legacySeriesApiServiceProvider.get(), fileServiceProvider.get(), downloadVolumeDaoProvider.get(), downloadDaoProvider.get(), viewerSetupModelDaoProvider.get(), downloadRequestDaoProvider.get(), downloadSessionDaoProvider.get(), seriesPreferenceProvider.get(), licenseRepositoryProvider.get(), deviceIdProviderProvider.get());
  }

  // Static entry point for wiring; it does the same as calling the public constructor.
  public static DownloadVolumeUseCase_Factory create(
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider,
      Provider<FileService> fileServiceProvider,
      Provider<DownloadVolumeDao> downloadVolumeDaoProvider,
      Provider<DownloadDao> downloadDaoProvider,
      Provider<ViewerSetupModelDao> viewerSetupModelDaoProvider,
      Provider<DownloadRequestDao> downloadRequestDaoProvider,
      Provider<DownloadSessionDao> downloadSessionDaoProvider,
      Provider<SeriesPreference> seriesPreferenceProvider,
      Provider<LicenseRepository> licenseRepositoryProvider,
      Provider<DeviceIDProvider> deviceIdProviderProvider) {
    return new DownloadVolumeUseCase_Factory(legacySeriesApiServiceProvider, fileServiceProvider, downloadVolumeDaoProvider, downloadDaoProvider, viewerSetupModelDaoProvider, downloadRequestDaoProvider, downloadSessionDaoProvider, seriesPreferenceProvider, licenseRepositoryProvider, deviceIdProviderProvider);
  }

  // Lets callers that already hold the ten dependencies build the use case directly, with no
  // providers involved.
  public static DownloadVolumeUseCase newInstance(LegacySeriesApiService legacySeriesApiService,
      FileService fileService, DownloadVolumeDao downloadVolumeDao, DownloadDao downloadDao,
      ViewerSetupModelDao viewerSetupModelDao, DownloadRequestDao downloadRequestDao,
      DownloadSessionDao downloadSessionDao, SeriesPreference seriesPreference,
      LicenseRepository licenseRepository, DeviceIDProvider deviceIdProvider) {
    return new DownloadVolumeUseCase(legacySeriesApiService, fileService, downloadVolumeDao, downloadDao, viewerSetupModelDao, downloadRequestDao, downloadSessionDao, seriesPreference, licenseRepository, deviceIdProvider);
  }
}
