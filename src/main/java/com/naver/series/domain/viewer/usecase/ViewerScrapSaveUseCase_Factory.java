/*
 * Supplies ViewerScrapSaveUseCase instances from three collaborators: a remote scrap API
 * repository, a scrap repository and a network state checker. Unlike the delete factory, it
 * injects no logger. The providers are stored at construction and resolved only when get() runs.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.domain.common.NetworkStateChecker;
import com.naver.series.domain.repository.scrap.ViewerScrapRepository;
import com.naver.series.domain.repository.viewer.ViewerScrapApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ViewerScrapSaveUseCase_Factory implements Factory<ViewerScrapSaveUseCase> {
  private final Provider<ViewerScrapApiRepository> viewerScrapApiRepositoryProvider;

  private final Provider<ViewerScrapRepository> viewerScrapRepositoryProvider;

  private final Provider<NetworkStateChecker> networkStateCheckerProvider;

  public ViewerScrapSaveUseCase_Factory(
      Provider<ViewerScrapApiRepository> viewerScrapApiRepositoryProvider,
      Provider<ViewerScrapRepository> viewerScrapRepositoryProvider,
      Provider<NetworkStateChecker> networkStateCheckerProvider) {
    this.viewerScrapApiRepositoryProvider = viewerScrapApiRepositoryProvider;
    this.viewerScrapRepositoryProvider = viewerScrapRepositoryProvider;
    this.networkStateCheckerProvider = networkStateCheckerProvider;
  }

  @Override
  public ViewerScrapSaveUseCase get() {
    // The three providers are resolved in field order and passed straight to newInstance, giving
    // one new use case per call.
    return newInstance(viewerScrapApiRepositoryProvider.get(), viewerScrapRepositoryProvider.get(), networkStateCheckerProvider.get());
  }

  /**
   * Static builder taking already-resolved dependencies in the same order as the use case
   * constructor.
   */
  public static ViewerScrapSaveUseCase newInstance(
      ViewerScrapApiRepository viewerScrapApiRepository,
      ViewerScrapRepository viewerScrapRepository, NetworkStateChecker networkStateChecker) {
    return new ViewerScrapSaveUseCase(viewerScrapApiRepository, viewerScrapRepository, networkStateChecker);
  }
}
