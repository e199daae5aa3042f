/*
 * Builds RankingContentsViewModel.Factory objects from a ServiceType supplied by the caller plus
 * two use cases drawn from providers. The constructor and create only store the providers, and
 * nothing is resolved until get. get pulls each provider once and passes all three values to
 * newInstance.
 */
package com.naver.series.home.common.ranking;

import com.naver.series.domain.contents.genre.GetGenreListUseCase;
import com.naver.series.domain.contents.ranking.GetRankedContentsListUseCase;
import com.naver.series.domain.model.badge.ServiceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingContentsViewModel_Factory_Factory {
  /**
   * Asked again on every get call; whether the same use case comes back depends on how the
   * provider is bound.
   */
  private final Provider<GetRankedContentsListUseCase> rankedContentsListUseCaseProvider;

  private final Provider<GetGenreListUseCase> genreListUseCaseProvider;

  public RankingContentsViewModel_Factory_Factory(
      Provider<GetRankedContentsListUseCase> rankedContentsListUseCaseProvider,
      Provider<GetGenreListUseCase> genreListUseCaseProvider) {
    this.rankedContentsListUseCaseProvider = rankedContentsListUseCaseProvider;
    this.genreListUseCaseProvider = genreListUseCaseProvider;
  }

  public static RankingContentsViewModel_Factory_Factory create(
      Provider<GetRankedContentsListUseCase> rankedContentsListUseCaseProvider,
      Provider<GetGenreListUseCase> genreListUseCaseProvider) {
    return new RankingContentsViewModel_Factory_Factory(rankedContentsListUseCaseProvider, genreListUseCaseProvider);
  }

  /**
   * Static path for callers that already hold all three values; no providers are involved.
   */
  public static RankingContentsViewModel.Factory newInstance(ServiceType serviceType,
      GetRankedContentsListUseCase rankedContentsListUseCase, GetGenreListUseCase genreListUseCase) {
    return new RankingContentsViewModel.Factory(serviceType, rankedContentsListUseCase, genreListUseCase);
  }

  public RankingContentsViewModel.Factory get(ServiceType serviceType) {
    // Example: get(A) then get(B) yields two separate Factories, each with its own service type
    // and the use cases fetched on that call.
    return newInstance(serviceType, rankedContentsListUseCaseProvider.get(), genreListUseCaseProvider.get());
  }
}
