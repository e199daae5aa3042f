/*
 * Builds GetRankedContentsListUseCase objects from a RankingRepository. get() resolves the
 * repository through its provider on every call and hands it to newInstance. Two calls therefore
 * give two use case objects, which share a repository only if the provider returns the same one.
 */
package com.naver.series.domain.contents.ranking;

import com.naver.series.data.repository.contents.RankingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRankedContentsListUseCase_Factory implements Factory<GetRankedContentsListUseCase> {
  private final Provider<RankingRepository> rankingRepositoryProvider;

  public GetRankedContentsListUseCase_Factory(
      Provider<RankingRepository> rankingRepositoryProvider) {
    this.rankingRepositoryProvider = rankingRepositoryProvider;
  }

  @Override
  public GetRankedContentsListUseCase get() {
    // The repository is fetched here rather than in the constructor, so building the factory does
    // not build the repository.
    return newInstance(rankingRepositoryProvider.get());
  }

  public static GetRankedContentsListUseCase_Factory create(
      Provider<RankingRepository> rankingRepositoryProvider) {
    return new GetRankedContentsListUseCase_Factory(rankingRepositoryProvider);
  }

  public static GetRankedContentsListUseCase newInstance(RankingRepository rankingRepository) {
    return new GetRankedContentsListUseCase(rankingRepository);
  }
}
