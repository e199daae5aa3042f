/*
 * Dagger factory for ListenRecommendFeedUseCase, combining a recommend feed repository, its cache
 * repository, an event participation repository and a single-state store. get() asks each of the
 * four providers in turn and forwards the results to newInstance, which calls the constructor in
 * the same order. The metadata annotation records one qualifier among these dependencies, meaning
 * one of them is bound by that qualifier rather than by type alone.
 */
package com.naver.series.domain.recommend;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.common.EventParticipationRepository;
import com.naver.series.domain.repository.recommend.RecommendFeedCacheRepository;
import com.naver.series.domain.repository.recommend.RecommendFeedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so the use case itself is rebuilt on every get() call.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class ListenRecommendFeedUseCase_Factory implements Factory<ListenRecommendFeedUseCase> {
  private Provider<RecommendFeedRepository> recommendFeedRepositoryProvider;

  private Provider<RecommendFeedCacheRepository> recommendFeedCacheRepositoryProvider;

  private Provider<EventParticipationRepository> eventParticipationRepositoryProvider;

  /**
   * Matched to the qualified binding named in the metadata above, not to a plain
   * SingleStateRepository binding.
   */
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  @Override
  public ListenRecommendFeedUseCase get() {
    // Providers are called left to right on each invocation; nothing is cached between calls.
    return newInstance(recommendFeedRepositoryProvider.get(), recommendFeedCacheRepositoryProvider.get(), eventParticipationRepositoryProvider.get(), singleStateRepositoryProvider.get());
  }

  /**
   * Static constructor wrapper for callers that already hold the four repositories.
   */
  public static ListenRecommendFeedUseCase newInstance(
      RecommendFeedRepository recommendFeedRepository,
      RecommendFeedCacheRepository recommendFeedCacheRepository,
      EventParticipationRepository eventParticipationRepository,
      SingleStateRepository singleStateRepository) {
    return new ListenRecommendFeedUseCase(recommendFeedRepository, recommendFeedCacheRepository, eventParticipationRepository, singleStateRepository);
  }
}
