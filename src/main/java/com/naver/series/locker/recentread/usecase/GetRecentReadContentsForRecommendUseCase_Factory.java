/*
 * Builds GetRecentReadContentsForRecommendUseCase from a single recent-read repository provider.
 * Each get call asks the provider again, so whether the repository is shared rests on the
 * provider's scope, not on this factory.
 */
package com.naver.series.locker.recentread.usecase;

import com.naver.series.data.repository.recentread.RecentReadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRecentReadContentsForRecommendUseCase_Factory implements Factory<GetRecentReadContentsForRecommendUseCase> {
  /**
   * Kept for the factory's whole life and queried only when get runs.
   */
  private final Provider<RecentReadRepository> repositoryProvider;

  public GetRecentReadContentsForRecommendUseCase_Factory(
      Provider<RecentReadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRecentReadContentsForRecommendUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetRecentReadContentsForRecommendUseCase_Factory create(
      Provider<RecentReadRepository> repositoryProvider) {
    return new GetRecentReadContentsForRecommendUseCase_Factory(repositoryProvider);
  }

  /**
   * Static construction path that needs no provider, for callers that already hold a repository.
   */
  public static GetRecentReadContentsForRecommendUseCase newInstance(
      RecentReadRepository repository) {
    return new GetRecentReadContentsForRecommendUseCase(repository);
  }
}
