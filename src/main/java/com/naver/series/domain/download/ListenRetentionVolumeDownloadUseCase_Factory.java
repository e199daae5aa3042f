/*
 * Supplies ListenRetentionVolumeDownloadUseCase to Dagger from five repository providers that are
 * resolved only when an instance is requested. get() pulls one value from each provider and passes
 * them to newInstance, which calls the use case constructor in the same order. Unlike most
 * factories in this package, none of these dependencies is qualified. Nothing is cached, so every
 * get() call returns a new use case object.
 */
package com.naver.series.domain.download;

import com.naver.series.domain.repository.common.BrazeRepository;
import com.naver.series.domain.repository.contentshome.LocalEndVolumeRepository;
import com.naver.series.domain.repository.contentshome.RemoteEndVolumeRepository;
import com.naver.series.domain.repository.download.BundleDownloadVolumeRepository;
import com.naver.series.domain.repository.volume.DownloadVolumeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty qualifier metadata means all five dependencies are bound purely by type, with no qualifier
 * attached.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListenRetentionVolumeDownloadUseCase_Factory implements Factory<ListenRetentionVolumeDownloadUseCase> {
  private final Provider<BrazeRepository> brazeRepositoryProvider;

  private final Provider<BundleDownloadVolumeRepository> bundleDownloadVolumeRepositoryProvider;

  private final Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider;

  private final Provider<LocalEndVolumeRepository> localEndVolumeRepositoryProvider;

  private final Provider<RemoteEndVolumeRepository> remoteEndVolumeRepositoryProvider;

  /**
   * The providers are stored without null checks. A null provider surfaces as a
   * NullPointerException only once get() runs.
   */
  public ListenRetentionVolumeDownloadUseCase_Factory(
      Provider<BrazeRepository> brazeRepositoryProvider,
      Provider<BundleDownloadVolumeRepository> bundleDownloadVolumeRepositoryProvider,
      Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider,
      Provider<LocalEndVolumeRepository> localEndVolumeRepositoryProvider,
      Provider<RemoteEndVolumeRepository> remoteEndVolumeRepositoryProvider) {
    this.brazeRepositoryProvider = brazeRepositoryProvider;
    this.bundleDownloadVolumeRepositoryProvider = bundleDownloadVolumeRepositoryProvider;
    this.downloadVolumeRepositoryProvider = downloadVolumeRepositoryProvider;
    this.localEndVolumeRepositoryProvider = localEndVolumeRepositoryProvider;
    this.remoteEndVolumeRepositoryProvider = remoteEndVolumeRepositoryProvider;
  }

  @Override
  public ListenRetentionVolumeDownloadUseCase get() {
    // The providers are queried left to right in parameter order. An exception from any one of
    // them stops the later calls, and no use case is returned.
    return newInstance(brazeRepositoryProvider.get(), bundleDownloadVolumeRepositoryProvider.get(), downloadVolumeRepositoryProvider.get(), localEndVolumeRepositoryProvider.get(), remoteEndVolumeRepositoryProvider.get());
  }

  /**
   * This static path builds the use case from dependencies that are already resolved. The five
   * arguments must follow the use case constructor's order.
   */
  public static ListenRetentionVolumeDownloadUseCase newInstance(
      BrazeRepository brazeRepository,
      BundleDownloadVolumeRepository bundleDownloadVolumeRepository,
      DownloadVolumeRepository downloadVolumeRepository,
      LocalEndVolumeRepository localEndVolumeRepository,
      RemoteEndVolumeRepository remoteEndVolumeRepository) {
    return new ListenRetentionVolumeDownloadUseCase(brazeRepository, bundleDownloadVolumeRepository, downloadVolumeRepository, localEndVolumeRepository, remoteEndVolumeRepository);
  }
}
