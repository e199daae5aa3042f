/*
 * Supplies AddDownloadRequestUseCase to Dagger from six providers that are resolved only when an
 * instance is requested. The constructor stores the providers. get() takes a value from each and
 * passes them to newInstance, which calls the use case constructor in the same parameter order. No
 * instance is kept, so each get() call produces a new use case built from whatever the providers
 * return at that moment.
 */
package com.naver.series.domain.download;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.contents.ContentsMetadataRepository;
import com.naver.series.domain.repository.download.DownloadRequestRepository;
import com.naver.series.domain.repository.download.DownloadSessionRepository;
import com.naver.series.domain.repository.volume.DownloadVolumeRepository;
import com.naver.series.domain.repository.volume.VolumeMetadataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The LoginRepository qualifier is listed here because one of the six dependencies is bound under
 * it. Dagger therefore connects that provider to the qualified binding instead of a plain one of
 * the same type.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class AddDownloadRequestUseCase_Factory implements Factory<AddDownloadRequestUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<DownloadRequestRepository> downloadRequestRepositoryProvider;

  private final Provider<DownloadSessionRepository> downloadSessionRepositoryProvider;

  private final Provider<ContentsMetadataRepository> contentsMetadataRepositoryProvider;

  private final Provider<VolumeMetadataRepository> volumeMetadataRepositoryProvider;

  private final Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider;

  /**
   * The providers are assigned as given, with no null checks. A missing provider surfaces as a
   * NullPointerException only when get() runs.
   */
  public AddDownloadRequestUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<DownloadRequestRepository> downloadRequestRepositoryProvider,
      Provider<DownloadSessionRepository> downloadSessionRepositoryProvider,
      Provider<ContentsMetadataRepository> contentsMetadataRepositoryProvider,
      Provider<VolumeMetadataRepository> volumeMetadataRepositoryProvider,
      Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.downloadRequestRepositoryProvider = downloadRequestRepositoryProvider;
    this.downloadSessionRepositoryProvider = downloadSessionRepositoryProvider;
    this.contentsMetadataRepositoryProvider = contentsMetadataRepositoryProvider;
    this.volumeMetadataRepositoryProvider = volumeMetadataRepositoryProvider;
    this.downloadVolumeRepositoryProvider = downloadVolumeRepositoryProvider;
  }

  @Override
  public AddDownloadRequestUseCase get() {
    // The arguments are evaluated left to right, so the six providers are called in this order. An
    // exception from one provider stops the later calls, and no use case is created.
    return newInstance(singleStateRepositoryProvider.get(), downloadRequestRepositoryProvider.get(), downloadSessionRepositoryProvider.get(), contentsMetadataRepositoryProvider.get(), volumeMetadataRepositoryProvider.get(), downloadVolumeRepositoryProvider.get());
  }

  /**
   * This static path builds the use case from dependencies that are already resolved, so no
   * providers are needed. The argument order must follow the use case constructor.
   */
  public static AddDownloadRequestUseCase newInstance(
      SingleStateRepository singleStateRepository, DownloadRequestRepository downloadRequestRepository,
      DownloadSessionRepository downloadSessionRepository,
      ContentsMetadataRepository contentsMetadataRepository,
      VolumeMetadataRepository volumeMetadataRepository,
      DownloadVolumeRepository downloadVolumeRepository) {
    return new AddDownloadRequestUseCase(singleStateRepository, downloadRequestRepository, downloadSessionRepository, contentsMetadataRepository, volumeMetadataRepository, downloadVolumeRepository);
  }
}
