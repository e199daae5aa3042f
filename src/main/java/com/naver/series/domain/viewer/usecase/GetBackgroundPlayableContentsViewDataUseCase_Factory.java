/*
 * Supplies GetBackgroundPlayableContentsViewDataUseCase instances for Dagger; it has the widest
 * dependency list among the factories here. It takes ten repositories (date-time, download,
 * download state, license, single state, network state, purchase, static URL, viewer info,
 * download volume) plus a Logger. The constructor records the eleven providers without calling any
 * of them. Each get() call resolves all eleven, left to right in field order, and passes the
 * values by position to newInstance, which calls the use case constructor with the same eleven
 * arguments. Nothing is stored between calls, so every get() yields a new use case.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.core.architecture.Logger;
import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.common.DateTimeRepository;
import com.naver.series.domain.repository.common.NetworkStateRepository;
import com.naver.series.domain.repository.common.StaticUrlRepository;
import com.naver.series.domain.repository.download.DownloadRepository;
import com.naver.series.domain.repository.download.DownloadStateRepository;
import com.naver.series.domain.repository.purchase.PurchaseRepository;
import com.naver.series.domain.repository.viewer.LicenseRepository;
import com.naver.series.domain.repository.viewer.ViewerInfoRepository;
import com.naver.series.domain.repository.volume.DownloadVolumeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class GetBackgroundPlayableContentsViewDataUseCase_Factory implements Factory<GetBackgroundPlayableContentsViewDataUseCase> {
  private final Provider<DateTimeRepository> dateTimeRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<DownloadStateRepository> downloadStateRepositoryProvider;

  private final Provider<LicenseRepository> licenseRepositoryProvider;

  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<NetworkStateRepository> networkStateRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<StaticUrlRepository> staticUrlRepositoryProvider;

  private final Provider<ViewerInfoRepository> viewerInfoRepositoryProvider;

  private final Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider;

  /**
   * The only dependency that is not a repository, and the last one get() resolves.
   */
  private final Provider<Logger> loggerProvider;

  /**
   * The eleven parameters follow the exact order of the use case constructor. Each has a distinct
   * type, so a misordered call site fails to compile instead of silently swapping dependencies.
   */
  public GetBackgroundPlayableContentsViewDataUseCase_Factory(
      Provider<DateTimeRepository> dateTimeRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<DownloadStateRepository> downloadStateRepositoryProvider,
      Provider<LicenseRepository> licenseRepositoryProvider,
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<NetworkStateRepository> networkStateRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<StaticUrlRepository> staticUrlRepositoryProvider,
      Provider<ViewerInfoRepository> viewerInfoRepositoryProvider,
      Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.dateTimeRepositoryProvider = dateTimeRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.downloadStateRepositoryProvider = downloadStateRepositoryProvider;
    this.licenseRepositoryProvider = licenseRepositoryProvider;
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.networkStateRepositoryProvider = networkStateRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.staticUrlRepositoryProvider = staticUrlRepositoryProvider;
    this.viewerInfoRepositoryProvider = viewerInfoRepositoryProvider;
    this.downloadVolumeRepositoryProvider = downloadVolumeRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetBackgroundPlayableContentsViewDataUseCase get() {
    // Eleven provider calls per invocation, so two get() calls make twenty-two lookups and two
    // separate use cases. If one provider throws, for example the purchase repository provider at
    // position seven, the first six have already run and the last four are never called.
    return newInstance(dateTimeRepositoryProvider.get(), downloadRepositoryProvider.get(), downloadStateRepositoryProvider.get(), licenseRepositoryProvider.get(), singleStateRepositoryProvider.get(), networkStateRepositoryProvider.get(), purchaseRepositoryProvider.get(), staticUrlRepositoryProvider.get(), viewerInfoRepositoryProvider.get(), downloadVolumeRepositoryProvider.get(), loggerProvider.get());
  }

  /**
   * Static path for callers that already hold all eleven dependencies. Keep it in step with get()
   * and the use case constructor when a dependency is added or removed.
   */
  public static GetBackgroundPlayableContentsViewDataUseCase newInstance(
      DateTimeRepository dateTimeRepository, DownloadRepository downloadRepository,
      DownloadStateRepository downloadStateRepository, LicenseRepository licenseRepository,
      SingleStateRepository singleStateRepository, NetworkStateRepository networkStateRepository,
      PurchaseRepository purchaseRepository, StaticUrlRepository staticUrlRepository,
      ViewerInfoRepository viewerInfoRepository,
      DownloadVolumeRepository downloadVolumeRepository, Logger logger) {
    return new GetBackgroundPlayableContentsViewDataUseCase(dateTimeRepository, downloadRepository, downloadStateRepository, licenseRepository, singleStateRepository, networkStateRepository, purchaseRepository, staticUrlRepository, viewerInfoRepository, downloadVolumeRepository, logger);
  }
}
