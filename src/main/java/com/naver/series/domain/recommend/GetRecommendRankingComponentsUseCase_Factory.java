/*
 * Dagger factory that builds GetRecommendRankingComponentsUseCase from a RecommendFeedRepository.
 * get() resolves the repository through its provider and passes it to newInstance, the single
 * place that invokes the constructor.
 */
package com.naver.series.domain.recommend;

import com.naver.series.domain.repository.recommend.RecommendFeedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRecommendRankingComponentsUseCase_Factory implements Factory<GetRecommendRankingComponentsUseCase> {
  private Provider<RecommendFeedRepository> recommendFeedRepositoryProvider;

  /**
   * Unscoped: each call returns a new use case object, even when the repository behind it is
   * shared.
   */
  @Override
  public GetRecommendRankingComponentsUseCase get() {
    return newInstance(recommendFeedRepositoryProvider.get());
  }

  /**
   * Static so construction can happen without this factory or a provider, given a ready
   * repository.
   */
  public static GetRecommendRankingComponentsUseCase newInstance(
      RecommendFeedRepository recommendFeedRepository) {
    return new GetRecommendRankingComponentsUseCase(recommendFeedRepository);
  }
}
