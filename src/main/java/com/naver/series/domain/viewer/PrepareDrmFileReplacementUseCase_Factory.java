/*
 * Supplies PrepareDrmFileReplacementUseCase instances for Dagger from providers of a
 * SingleStateRepository, a DownloadStateRepository and a LicenseRepository. The constructor stores
 * the providers. Each get() call queries all three, in that order, and passes the results to
 * newInstance, which constructs the use case. Its product type is the dependency consumed by the
 * if-recoverable factory in the same package.
 */
package com.naver.series.domain.viewer;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.download.DownloadStateRepository;
import com.naver.series.domain.repository.viewer.LicenseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class PrepareDrmFileReplacementUseCase_Factory implements Factory<PrepareDrmFileReplacementUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<DownloadStateRepository> downloadStateRepositoryProvider;

  private final Provider<LicenseRepository> licenseRepositoryProvider;

  public PrepareDrmFileReplacementUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<DownloadStateRepository> downloadStateRepositoryProvider,
      Provider<LicenseRepository> licenseRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.downloadStateRepositoryProvider = downloadStateRepositoryProvider;
    this.licenseRepositoryProvider = licenseRepositoryProvider;
  }

  @Override
  public PrepareDrmFileReplacementUseCase get() {
    return newInstance(singleStateRepositoryProvider.get(), downloadStateRepositoryProvider.get(), licenseRepositoryProvider.get());
  }

  /**
   * Usable without this factory's providers. get() delegates here, so a change to the use case
   * constructor needs matching changes to both methods.
   */
  public static PrepareDrmFileReplacementUseCase newInstance(
      SingleStateRepository singleStateRepository, DownloadStateRepository downloadStateRepository,
      LicenseRepository licenseRepository) {
    return new PrepareDrmFileReplacementUseCase(singleStateRepository, downloadStateRepository, licenseRepository);
  }
}
