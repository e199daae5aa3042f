/*
 * Supplies GetDownloadVolumeUseCase instances for Dagger. Each get() call asks the stored
 * ViewerInfoRepository provider for a repository and passes it to newInstance, which constructs
 * the use case.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.domain.repository.viewer.ViewerInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDownloadVolumeUseCase_Factory implements Factory<GetDownloadVolumeUseCase> {
  private final Provider<ViewerInfoRepository> viewerInfoRepositoryProvider;

  public GetDownloadVolumeUseCase_Factory(
      Provider<ViewerInfoRepository> viewerInfoRepositoryProvider) {
    this.viewerInfoRepositoryProvider = viewerInfoRepositoryProvider;
  }

  @Override
  public GetDownloadVolumeUseCase get() {
    return newInstance(viewerInfoRepositoryProvider.get());
  }

  /**
   * Static, so callers can build the use case around a repository they already hold, bypassing the
   * provider.
   */
  public static GetDownloadVolumeUseCase newInstance(
      ViewerInfoRepository viewerInfoRepository) {
    return new GetDownloadVolumeUseCase(viewerInfoRepository);
  }
}
