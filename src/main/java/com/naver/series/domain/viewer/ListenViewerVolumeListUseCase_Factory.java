/*
 * Supplies ListenViewerVolumeListUseCase instances for Dagger by combining a ViewerInfoRepository
 * with a SingleStateRepository; the class metadata records the LoginRepository qualifier. Each
 * get() call asks both providers for a value and hands them to newInstance, which constructs the
 * use case.
 */
package com.naver.series.domain.viewer;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.viewer.ViewerInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class ListenViewerVolumeListUseCase_Factory implements Factory<ListenViewerVolumeListUseCase> {
  private final Provider<ViewerInfoRepository> viewerInfoRepositoryProvider;

  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  public ListenViewerVolumeListUseCase_Factory(
      Provider<ViewerInfoRepository> viewerInfoRepositoryProvider,
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    this.viewerInfoRepositoryProvider = viewerInfoRepositoryProvider;
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
  }

  @Override
  public ListenViewerVolumeListUseCase get() {
    // The viewer info provider is called before the single-state provider, so two get() calls mean
    // four provider calls and two distinct use cases.
    return newInstance(viewerInfoRepositoryProvider.get(), singleStateRepositoryProvider.get());
  }

  /**
   * Static, so callers with both repositories in hand can construct the use case directly.
   */
  public static ListenViewerVolumeListUseCase newInstance(
      ViewerInfoRepository viewerInfoRepository, SingleStateRepository singleStateRepository) {
    return new ListenViewerVolumeListUseCase(viewerInfoRepository, singleStateRepository);
  }
}
