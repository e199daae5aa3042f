/*
 * Supplies GetDownloadingContentsViewDataUseCase to Dagger from three providers: single-state,
 * download-state and viewer-info repositories. get() resolves each provider and passes the values
 * to newInstance, which calls the use case constructor in the same order. No instance is held, so
 * each call creates a new use case.
 */
package com.naver.series.domain.download;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.download.DownloadStateRepository;
import com.naver.series.domain.repository.viewer.ViewerInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that a dependency is bound under the LoginRepository qualifier.
 * Dagger must use that binding instead of an unqualified one.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class GetDownloadingContentsViewDataUseCase_Factory implements Factory<GetDownloadingContentsViewDataUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<DownloadStateRepository> downloadStateRepositoryProvider;

  private final Provider<ViewerInfoRepository> viewerInfoRepositoryProvider;

  public GetDownloadingContentsViewDataUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<DownloadStateRepository> downloadStateRepositoryProvider,
      Provider<ViewerInfoRepository> viewerInfoRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.downloadStateRepositoryProvider = downloadStateRepositoryProvider;
    this.viewerInfoRepositoryProvider = viewerInfoRepositoryProvider;
  }

  @Override
  public GetDownloadingContentsViewDataUseCase get() {
    // The providers are queried left to right in parameter order. If one throws, the later ones
    // are not called and no use case is built.
    return newInstance(singleStateRepositoryProvider.get(), downloadStateRepositoryProvider.get(), viewerInfoRepositoryProvider.get());
  }

  /**
   * This static path builds the use case directly from resolved dependencies, in the constructor's
   * parameter order.
   */
  public static GetDownloadingContentsViewDataUseCase newInstance(
      SingleStateRepository singleStateRepository,
      DownloadStateRepository downloadStateRepository,
      ViewerInfoRepository viewerInfoRepository) {
    return new GetDownloadingContentsViewDataUseCase(singleStateRepository, downloadStateRepository, viewerInfoRepository);
  }
}
