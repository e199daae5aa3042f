/*
 * Supplies AddDownloadBundleRequestUseCase to Dagger from eight providers, which it asks for
 * values only when an instance is requested. The constructor keeps the providers. get() pulls one
 * value from each and passes all eight to newInstance, which calls the use case constructor with
 * them in the same order. Nothing is cached, so every get() call returns a new use case object,
 * and each dependency is whatever its provider hands back at that moment.
 */
package com.naver.series.domain.download;

import com.naver.series.core.architecture.Logger;
import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.contents.ContentsMetadataRepository;
import com.naver.series.domain.repository.download.DownloadRequestRepository;
import com.naver.series.domain.repository.download.DownloadSessionRepository;
import com.naver.series.domain.repository.download.DownloadStateRepository;
import com.naver.series.domain.repository.volume.DownloadVolumeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that a dependency of this use case is bound under the
 * LoginRepository qualifier. Dagger must wire that qualified binding into the matching provider,
 * not an unqualified binding of the same type.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class AddDownloadBundleRequestUseCase_Factory implements Factory<AddDownloadBundleRequestUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<DownloadRequestRepository> downloadRequestRepositoryProvider;

  private final Provider<DownloadStateRepository> downloadStateRepositoryProvider;

  private final Provider<DownloadSessionRepository> downloadSessionRepositoryProvider;

  private final Provider<ContentsMetadataRepository> contentsMetadataRepositoryProvider;

  private final Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider;

  /**
   * This is the second DownloadStateRepository provider, and it fills the seventh constructor
   * slot. It has the same type as downloadStateRepositoryProvider, so swapping the two still
   * compiles but gives the use case the wrong instance in both slots.
   */
  private final Provider<DownloadStateRepository> downloadStateRepositoryProvider2;

  private final Provider<Logger> loggerProvider;

  /**
   * The providers are stored without null checks. A null provider fails with a
   * NullPointerException only later, when get() calls it.
   */
  public AddDownloadBundleRequestUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<DownloadRequestRepository> downloadRequestRepositoryProvider,
      Provider<DownloadStateRepository> downloadStateRepositoryProvider,
      Provider<DownloadSessionRepository> downloadSessionRepositoryProvider,
      Provider<ContentsMetadataRepository> contentsMetadataRepositoryProvider,
      Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider,
      Provider<DownloadStateRepository> downloadStateRepositoryProvider2,
      Provider<Logger> loggerProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.downloadRequestRepositoryProvider = downloadRequestRepositoryProvider;
    this.downloadStateRepositoryProvider = downloadStateRepositoryProvider;
    this.downloadSessionRepositoryProvider = downloadSessionRepositoryProvider;
    this.contentsMetadataRepositoryProvider = contentsMetadataRepositoryProvider;
    this.downloadVolumeRepositoryProvider = downloadVolumeRepositoryProvider;
    this.downloadStateRepositoryProvider2 = downloadStateRepositoryProvider2;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AddDownloadBundleRequestUseCase get() {
    // Java evaluates these arguments left to right, so the providers are queried in parameter
    // order. If one of them throws, the later providers are not called and no use case is built.
    return newInstance(singleStateRepositoryProvider.get(), downloadRequestRepositoryProvider.get(), downloadStateRepositoryProvider.get(), downloadSessionRepositoryProvider.get(), contentsMetadataRepositoryProvider.get(), downloadVolumeRepositoryProvider.get(), downloadStateRepositoryProvider2.get(), loggerProvider.get());
  }

  /**
   * This static path builds the use case from dependencies that are already resolved, so a caller
   * needs no providers. Its parameter order must match the use case constructor exactly.
   */
  public static AddDownloadBundleRequestUseCase newInstance(
      SingleStateRepository singleStateRepository, DownloadRequestRepository downloadRequestRepository,
      DownloadStateRepository downloadStateRepository,
      DownloadSessionRepository downloadSessionRepository,
      ContentsMetadataRepository contentsMetadataRepository,
      DownloadVolumeRepository downloadVolumeRepository,
      DownloadStateRepository downloadStateRepository2, Logger logger) {
    return new AddDownloadBundleRequestUseCase(singleStateRepository, downloadRequestRepository, downloadStateRepository, downloadSessionRepository, contentsMetadataRepository, downloadVolumeRepository, downloadStateRepository2, logger);
  }
}
