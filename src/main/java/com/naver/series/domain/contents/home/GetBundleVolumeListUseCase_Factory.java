/*
 * Wires GetBundleVolumeListUseCase to a BundleDownloadRepository. The constructor stores the
 * provider, and get() resolves it and passes the result through newInstance.
 */
package com.naver.series.domain.contents.home;

import com.naver.series.domain.repository.download.BundleDownloadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBundleVolumeListUseCase_Factory implements Factory<GetBundleVolumeListUseCase> {
  private final Provider<BundleDownloadRepository> repositoryProvider;

  public GetBundleVolumeListUseCase_Factory(
      Provider<BundleDownloadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBundleVolumeListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * A plain constructor call with no extra setup, so building the use case this way matches what
   * get() produces.
   */
  public static GetBundleVolumeListUseCase newInstance(BundleDownloadRepository repository) {
    return new GetBundleVolumeListUseCase(repository);
  }
}
