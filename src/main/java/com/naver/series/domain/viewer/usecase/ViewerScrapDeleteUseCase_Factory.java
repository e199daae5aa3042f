/*
 * Supplies ViewerScrapDeleteUseCase instances from four collaborators: a remote scrap API
 * repository, a scrap repository, a network state checker and a logger. The constructor stores the
 * four providers without resolving them. Each get() call resolves all four in declaration order
 * and builds a fresh use case through newInstance.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.core.architecture.Logger;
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
public final class ViewerScrapDeleteUseCase_Factory implements Factory<ViewerScrapDeleteUseCase> {
  private final Provider<ViewerScrapApiRepository> viewerScrapApiRepositoryProvider;

  private final Provider<ViewerScrapRepository> viewerScrapRepositoryProvider;

  private final Provider<NetworkStateChecker> networkStateCheckerProvider;

  private final Provider<Logger> loggerProvider;

  public ViewerScrapDeleteUseCase_Factory(
      Provider<ViewerScrapApiRepository> viewerScrapApiRepositoryProvider,
      Provider<ViewerScrapRepository> viewerScrapRepositoryProvider,
      Provider<NetworkStateChecker> networkStateCheckerProvider,
      Provider<Logger> loggerProvider) {
    this.viewerScrapApiRepositoryProvider = viewerScrapApiRepositoryProvider;
    this.viewerScrapRepositoryProvider = viewerScrapRepositoryProvider;
    this.networkStateCheckerProvider = networkStateCheckerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ViewerScrapDeleteUseCase get() {
    // Every provider is queried anew on each call, so the network checker and logger reach the use
    // case as the graph currently binds them.
    return newInstance(viewerScrapApiRepositoryProvider.get(), viewerScrapRepositoryProvider.get(), networkStateCheckerProvider.get(), loggerProvider.get());
  }

  public static ViewerScrapDeleteUseCase newInstance(
      ViewerScrapApiRepository viewerScrapApiRepository,
      ViewerScrapRepository viewerScrapRepository, NetworkStateChecker networkStateChecker,
      Logger logger) {
    // The positional order (API repository, scrap repository, network checker, logger) mirrors the
    // use case constructor, which receives each dependency exactly once.
    return new ViewerScrapDeleteUseCase(viewerScrapApiRepository, viewerScrapRepository, networkStateChecker, logger);
  }
}
