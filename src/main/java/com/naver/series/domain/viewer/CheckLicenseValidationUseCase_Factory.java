/*
 * Supplies CheckLicenseValidationUseCase instances for Dagger from four providers: single-state,
 * download state, download volume and license repositories. Each get() call resolves the four in
 * declaration order and passes them to newInstance, which invokes the use case constructor, so
 * each call builds a new use case.
 */
package com.naver.series.domain.viewer;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.download.DownloadStateRepository;
import com.naver.series.domain.repository.viewer.LicenseRepository;
import com.naver.series.domain.repository.volume.DownloadVolumeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class CheckLicenseValidationUseCase_Factory implements Factory<CheckLicenseValidationUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<DownloadStateRepository> downloadStateRepositoryProvider;

  private final Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider;

  private final Provider<LicenseRepository> licenseRepositoryProvider;

  public CheckLicenseValidationUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<DownloadStateRepository> downloadStateRepositoryProvider,
      Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider,
      Provider<LicenseRepository> licenseRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.downloadStateRepositoryProvider = downloadStateRepositoryProvider;
    this.downloadVolumeRepositoryProvider = downloadVolumeRepositoryProvider;
    this.licenseRepositoryProvider = licenseRepositoryProvider;
  }

  @Override
  public CheckLicenseValidationUseCase get() {
    // Providers are queried in the same order as the fields, and none is touched until get() runs,
    // so building the factory resolves nothing.
    return newInstance(singleStateRepositoryProvider.get(), downloadStateRepositoryProvider.get(), downloadVolumeRepositoryProvider.get(), licenseRepositoryProvider.get());
  }

  public static CheckLicenseValidationUseCase newInstance(
      SingleStateRepository singleStateRepository,
      DownloadStateRepository downloadStateRepository,
      DownloadVolumeRepository downloadVolumeRepository, LicenseRepository licenseRepository) {
    return new CheckLicenseValidationUseCase(singleStateRepository, downloadStateRepository, downloadVolumeRepository, licenseRepository);
  }
}
