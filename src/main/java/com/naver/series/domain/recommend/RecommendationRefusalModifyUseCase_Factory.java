/*
 * Dagger factory for RecommendationRefusalModifyUseCase, built from a RecommendFeedRepository and
 * a SingleStateRepository. get() resolves both through their providers and passes them to
 * newInstance, which constructs the use case. The metadata annotation records one qualifier among
 * these dependencies.
 */
package com.naver.series.domain.recommend;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.recommend.RecommendFeedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class RecommendationRefusalModifyUseCase_Factory implements Factory<RecommendationRefusalModifyUseCase> {
  private Provider<RecommendFeedRepository> recommendFeedRepositoryProvider;

  /**
   * Resolved through the qualified binding recorded in the metadata rather than by type alone.
   */
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  @Override
  public RecommendationRefusalModifyUseCase get() {
    // Feed repository is fetched first, then the state store, matching the constructor's parameter
    // order.
    return newInstance(recommendFeedRepositoryProvider.get(), singleStateRepositoryProvider.get());
  }

  /**
   * Static entry that skips the providers and forwards both repositories straight to the
   * constructor.
   */
  public static RecommendationRefusalModifyUseCase newInstance(
      RecommendFeedRepository recommendFeedRepository,
      SingleStateRepository singleStateRepository) {
    return new RecommendationRefusalModifyUseCase(recommendFeedRepository, singleStateRepository);
  }
}
