/*
 * Creates GetRecentReadListForWidgetsUseCase objects from a RecentReadWithoutSuspendRepository
 * provider. The constructor or create() stores the provider, and each get() reads it and passes
 * the repository to newInstance, which calls the use case's constructor.
 */
package com.naver.series.domain.recentread;

import com.naver.series.domain.repository.recentread.RecentReadWithoutSuspendRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRecentReadListForWidgetsUseCase_Factory implements Factory<GetRecentReadListForWidgetsUseCase> {
  private Provider<RecentReadWithoutSuspendRepository> recentReadWithoutSuspendRepositoryProvider;

  /**
   * Keeps the provider unresolved; the repository is first requested when get() is called.
   */
  public GetRecentReadListForWidgetsUseCase_Factory(
      Provider<RecentReadWithoutSuspendRepository> recentReadWithoutSuspendRepositoryProvider) {
    this.recentReadWithoutSuspendRepositoryProvider = recentReadWithoutSuspendRepositoryProvider;
  }

  public static GetRecentReadListForWidgetsUseCase_Factory create(
      Provider<RecentReadWithoutSuspendRepository> recentReadWithoutSuspendRepositoryProvider) {
    return new GetRecentReadListForWidgetsUseCase_Factory(recentReadWithoutSuspendRepositoryProvider);
  }

  @Override
  public GetRecentReadListForWidgetsUseCase get() {
    // Reads the provider on every call, so each returned use case wraps whatever repository the
    // provider supplies at that moment.
    return newInstance(recentReadWithoutSuspendRepositoryProvider.get());
  }

  public static GetRecentReadListForWidgetsUseCase newInstance(
      RecentReadWithoutSuspendRepository recentReadWithoutSuspendRepository) {
    return new GetRecentReadListForWidgetsUseCase(recentReadWithoutSuspendRepository);
  }
}
