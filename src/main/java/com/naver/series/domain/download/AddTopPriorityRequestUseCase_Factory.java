/*
 * Supplies AddTopPriorityRequestUseCase to Dagger from six providers that are resolved lazily.
 * They take the same types, in the same order, as the AddDownloadRequestUseCase factory. get()
 * reads one value from each provider and passes them to newInstance, which calls the use case
 * constructor directly. Nothing is stored between calls, so every get() call returns a separate
 * use case object.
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
 * The qualifier metadata records that a dependency of this use case uses the LoginRepository
 * qualifier. Dagger must supply that qualified binding rather than an unqualified one of the same
 * type.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class AddTopPriorityRequestUseCase_Factory implements Factory<AddTopPriorityRequestUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<DownloadRequestRepository> downloadRequestRepositoryProvider;

  private final Provider<DownloadSessionRepository> downloadSessionRepositoryProvider;

  private final Provider<ContentsMetadataRepository> contentsMetadataRepositoryProvider;

  private final Provider<VolumeMetadataRepository> volumeMetadataRepositoryProvider;

  private final Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider;

  /**
   * The constructor only assigns the providers and checks none of them for null. A null provider
   * fails with a NullPointerException at the first get() call.
   */
  public AddTopPriorityRequestUseCase_Factory(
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
  public AddTopPriorityRequestUseCase get() {
    // The providers are called left to right in parameter order. If one throws, the remaining
    // providers are skipped and no use case is built.
    return newInstance(singleStateRepositoryProvider.get(), downloadRequestRepositoryProvider.get(), downloadSessionRepositoryProvider.get(), contentsMetadataRepositoryProvider.get(), volumeMetadataRepositoryProvider.get(), downloadVolumeRepositoryProvider.get());
  }

  /**
   * This static path builds the use case directly from resolved dependencies, in the use case
   * constructor's parameter order.
   */
  public static AddTopPriorityRequestUseCase newInstance(
      SingleStateRepository singleStateRepository, DownloadRequestRepository downloadRequestRepository,
      DownloadSessionRepository downloadSessionRepository,
      ContentsMetadataRepository contentsMetadataRepository,
      VolumeMetadataRepository volumeMetadataRepository,
      DownloadVolumeRepository downloadVolumeRepository) {
    return new AddTopPriorityRequestUseCase(singleStateRepository, downloadRequestRepository, downloadSessionRepository, contentsMetadataRepository, volumeMetadataRepository, downloadVolumeRepository);
  }
}
