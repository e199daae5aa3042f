/*
 * Creates DeleteRecentReadUseCase objects from two injected providers. create() or the constructor
 * stores a RecentReadRepository provider and a SingleStateRepository provider. Later, each get()
 * reads both and passes them to newInstance, which calls the use case's constructor. The
 * QualifierMetadata annotation names the LoginRepository qualifier.
 */
package com.naver.series.domain.recentread;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.recentread.RecentReadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class DeleteRecentReadUseCase_Factory implements Factory<DeleteRecentReadUseCase> {
  private Provider<RecentReadRepository> recentReadRepositoryProvider;

  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  /**
   * Only stores the providers and does not call them, so no repository is fetched until get()
   * runs.
   */
  public DeleteRecentReadUseCase_Factory(Provider<RecentReadRepository> recentReadRepositoryProvider,
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    this.recentReadRepositoryProvider = recentReadRepositoryProvider;
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
  }

  /**
   * Static wrapper around the constructor; its parameter order matches the constructor's and the
   * order get() relies on.
   */
  public static DeleteRecentReadUseCase_Factory create(
      Provider<RecentReadRepository> recentReadRepositoryProvider,
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    return new DeleteRecentReadUseCase_Factory(recentReadRepositoryProvider, singleStateRepositoryProvider);
  }

  @Override
  public DeleteRecentReadUseCase get() {
    // Each call yields a new use case, with the recent-read repository first and the single-state
    // repository second.
    return newInstance(recentReadRepositoryProvider.get(), singleStateRepositoryProvider.get());
  }

  public static DeleteRecentReadUseCase newInstance(RecentReadRepository recentReadRepository,
      SingleStateRepository singleStateRepository) {
    return new DeleteRecentReadUseCase(recentReadRepository, singleStateRepository);
  }
}
