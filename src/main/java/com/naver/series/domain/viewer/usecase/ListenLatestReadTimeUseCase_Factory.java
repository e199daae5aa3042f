/*
 * Supplies ListenLatestReadTimeUseCase instances that need two collaborators: a
 * SingleStateRepository and a ViewerReadHistoryRepository. Both providers are stored at
 * construction and are only resolved in get(), one after the other. The results are then passed to
 * newInstance, which always constructs a new use case.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.viewer.ViewerReadHistoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@ScopeMetadata
public final class ListenLatestReadTimeUseCase_Factory implements Factory<ListenLatestReadTimeUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<ViewerReadHistoryRepository> viewerReadHistoryRepositoryProvider;

  public ListenLatestReadTimeUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<ViewerReadHistoryRepository> viewerReadHistoryRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.viewerReadHistoryRepositoryProvider = viewerReadHistoryRepositoryProvider;
  }

  @Override
  public ListenLatestReadTimeUseCase get() {
    // The single-state repository is resolved before the read-history repository, and newInstance
    // passes them to the use case constructor in that same positional order.
    return newInstance(singleStateRepositoryProvider.get(), viewerReadHistoryRepositoryProvider.get());
  }

  public static ListenLatestReadTimeUseCase newInstance(SingleStateRepository singleStateRepository,
      ViewerReadHistoryRepository viewerReadHistoryRepository) {
    return new ListenLatestReadTimeUseCase(singleStateRepository, viewerReadHistoryRepository);
  }
}
