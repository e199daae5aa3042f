/*
 * Creates ListenRecentReadPagingUseCase objects. The constructor or the static create() stores a
 * RecentReadRepository provider and a SingleStateRepository provider. Each get() reads both and
 * passes them to newInstance, which calls the use case's constructor in that order. The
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
public final class ListenRecentReadPagingUseCase_Factory implements Factory<ListenRecentReadPagingUseCase> {
  private Provider<RecentReadRepository> recentReadRepositoryProvider;

  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  /**
   * Only assigns the providers; no repository is fetched at construction time.
   */
  public ListenRecentReadPagingUseCase_Factory(
      Provider<RecentReadRepository> recentReadRepositoryProvider,
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    this.recentReadRepositoryProvider = recentReadRepositoryProvider;
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
  }

  @Override
  public ListenRecentReadPagingUseCase get() {
    // Both providers are queried on every call, so each call returns a new use case.
    return newInstance(recentReadRepositoryProvider.get(), singleStateRepositoryProvider.get());
  }

  /**
   * Static wrapper around the constructor; its argument order matches the fields and get().
   */
  public static ListenRecentReadPagingUseCase_Factory create(
      Provider<RecentReadRepository> recentReadRepositoryProvider,
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    return new ListenRecentReadPagingUseCase_Factory(recentReadRepositoryProvider, singleStateRepositoryProvider);
  }

  public static ListenRecentReadPagingUseCase newInstance(RecentReadRepository recentReadRepository,
      SingleStateRepository singleStateRepository) {
    return new ListenRecentReadPagingUseCase(recentReadRepository, singleStateRepository);
  }
}
