/*
 * Dagger factory for GetContentsUseCase: get() takes a RecentReadRepository from its provider and
 * hands it to newInstance, which calls the constructor.
 */
package com.naver.series.domain.recommend;

import com.naver.series.domain.repository.recentread.RecentReadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetContentsUseCase_Factory implements Factory<GetContentsUseCase> {
  /**
   * Queried once per get(), so repeated calls may receive the same or different repositories
   * depending on the binding's scope.
   */
  private Provider<RecentReadRepository> recentReadRepositoryProvider;

  @Override
  public GetContentsUseCase get() {
    return newInstance(recentReadRepositoryProvider.get());
  }

  /**
   * Lets callers build the use case directly from a repository they already have.
   */
  public static GetContentsUseCase newInstance(RecentReadRepository recentReadRepository) {
    return new GetContentsUseCase(recentReadRepository);
  }
}
