/*
 * Creates ListenRecentReadIsUpdatedUseCase objects from a RecentReadRepository provider. The
 * provider is stored by the constructor or create(), then read on each get(), and the repository
 * is passed to newInstance, which calls the use case's constructor.
 */
package com.naver.series.domain.recentread;

import com.naver.series.domain.repository.recentread.RecentReadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListenRecentReadIsUpdatedUseCase_Factory implements Factory<ListenRecentReadIsUpdatedUseCase> {
  private Provider<RecentReadRepository> recentReadRepositoryProvider;

  /**
   * Stores the provider without calling it, which defers the repository lookup until get().
   */
  public ListenRecentReadIsUpdatedUseCase_Factory(
      Provider<RecentReadRepository> recentReadRepositoryProvider) {
    this.recentReadRepositoryProvider = recentReadRepositoryProvider;
  }

  public static ListenRecentReadIsUpdatedUseCase_Factory create(
      Provider<RecentReadRepository> recentReadRepositoryProvider) {
    return new ListenRecentReadIsUpdatedUseCase_Factory(recentReadRepositoryProvider);
  }

  @Override
  public ListenRecentReadIsUpdatedUseCase get() {
    // Returns a new use case on every call.
    return newInstance(recentReadRepositoryProvider.get());
  }

  public static ListenRecentReadIsUpdatedUseCase newInstance(
      RecentReadRepository recentReadRepository) {
    return new ListenRecentReadIsUpdatedUseCase(recentReadRepository);
  }
}
