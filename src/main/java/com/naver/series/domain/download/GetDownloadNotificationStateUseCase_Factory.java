/*
 * Supplies GetDownloadNotificationStateUseCase to Dagger from four repository providers that are
 * resolved only when an instance is requested. get() pulls a value from each provider and passes
 * them to newInstance, which calls the use case constructor in the same order. Nothing is cached,
 * so every call produces a new use case.
 */
package com.naver.series.domain.download;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.download.DownloadSessionRepository;
import com.naver.series.domain.repository.download.DownloadStateRepository;
import com.naver.series.domain.repository.volume.DownloadVolumeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The LoginRepository qualifier metadata records that one of the four dependencies is bound under
 * that qualifier. Dagger must supply that qualified binding for it.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class GetDownloadNotificationStateUseCase_Factory implements Factory<GetDownloadNotificationStateUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<DownloadSessionRepository> downloadSessionRepositoryProvider;

  private final Provider<DownloadStateRepository> downloadStateRepositoryProvider;

  private final Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider;

  /**
   * The providers are stored as given, without null checks. A null provider leads to a
   * NullPointerException only when get() runs.
   */
  public GetDownloadNotificationStateUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<DownloadSessionRepository> downloadSessionRepositoryProvider,
      Provider<DownloadStateRepository> downloadStateRepositoryProvider,
      Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.downloadSessionRepositoryProvider = downloadSessionRepositoryProvider;
    this.downloadStateRepositoryProvider = downloadStateRepositoryProvider;
    this.downloadVolumeRepositoryProvider = downloadVolumeRepositoryProvider;
  }

  @Override
  public GetDownloadNotificationStateUseCase get() {
    // The arguments are evaluated left to right, so the providers are called in parameter order.
    // An exception from one stops the rest, and nothing is returned.
    return newInstance(singleStateRepositoryProvider.get(), downloadSessionRepositoryProvider.get(), downloadStateRepositoryProvider.get(), downloadVolumeRepositoryProvider.get());
  }

  /**
   * This static path builds the use case from dependencies that are already resolved. Its argument
   * order must follow the use case constructor.
   */
  public static GetDownloadNotificationStateUseCase newInstance(
      SingleStateRepository singleStateRepository,
      DownloadSessionRepository downloadSessionRepository,
      DownloadStateRepository downloadStateRepository,
      DownloadVolumeRepository downloadVolumeRepository) {
    return new GetDownloadNotificationStateUseCase(singleStateRepository, downloadSessionRepository, downloadStateRepository, downloadVolumeRepository);
  }
}
