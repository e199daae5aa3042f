/*
 * Supplies GetBundleVolumeListUseCase objects, each constructed around a BundleDownloadRepository
 * that get() resolves from the stored provider. create() builds the factory from that provider,
 * and newInstance() constructs the use case directly when a repository is already at hand.
 */
package com.naver.series.end.bundle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBundleVolumeListUseCase_Factory implements Factory<GetBundleVolumeListUseCase> {
  private final Provider<BundleDownloadRepository> bundleDownloadRepositoryProvider;

  public GetBundleVolumeListUseCase_Factory(
      Provider<BundleDownloadRepository> bundleDownloadRepositoryProvider) {
    this.bundleDownloadRepositoryProvider = bundleDownloadRepositoryProvider;
  }

  @Override
  public GetBundleVolumeListUseCase get() {
    // Returns a new use case on each call; nothing is cached here.
    return newInstance(bundleDownloadRepositoryProvider.get());
  }

  public static GetBundleVolumeListUseCase_Factory create(
      Provider<BundleDownloadRepository> bundleDownloadRepositoryProvider) {
    return new GetBundleVolumeListUseCase_Factory(bundleDownloadRepositoryProvider);
  }

  public static GetBundleVolumeListUseCase newInstance(
      BundleDownloadRepository bundleDownloadRepository) {
    return new GetBundleVolumeListUseCase(bundleDownloadRepository);
  }
}
