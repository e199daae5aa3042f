/*
 * Supplies RecommendFeedMapper objects to Dagger's graph from four parts: a
 * RecommendFeedItemMapper, an IntegrationLogMapper, a DestinyMapper and a ContentsChurnMapper. No
 * other factory here takes a RecommendFeedMapper, while its item mapper draws on many of the
 * others. get() resolves the four providers, and newInstance calls the constructor in that order.
 */
package com.naver.series.data.mapper.recommend;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecommendFeedMapper_Factory implements Factory<RecommendFeedMapper> {
  private final Provider<RecommendFeedItemMapper> recommendFeedItemMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private final Provider<DestinyMapper> destinyMapperProvider;

  private final Provider<ContentsChurnMapper> contentsChurnMapperProvider;

  public RecommendFeedMapper_Factory(
      Provider<RecommendFeedItemMapper> recommendFeedItemMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<DestinyMapper> destinyMapperProvider,
      Provider<ContentsChurnMapper> contentsChurnMapperProvider) {
    this.recommendFeedItemMapperProvider = recommendFeedItemMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.destinyMapperProvider = destinyMapperProvider;
    this.contentsChurnMapperProvider = contentsChurnMapperProvider;
  }

  @Override
  public RecommendFeedMapper get() {
    // The item mapper is resolved first, so its twenty-provider chain is built before the destiny
    // and churn mappers are requested. A failure there stops the call before either of them is
    // built.
    return newInstance(recommendFeedItemMapperProvider.get(), integrationLogMapperProvider.get(), destinyMapperProvider.get(), contentsChurnMapperProvider.get());
  }

  public static RecommendFeedMapper newInstance(RecommendFeedItemMapper recommendFeedItemMapper,
      IntegrationLogMapper integrationLogMapper, DestinyMapper destinyMapper,
      ContentsChurnMapper contentsChurnMapper) {
    return new RecommendFeedMapper(recommendFeedItemMapper, integrationLogMapper, destinyMapper, contentsChurnMapper);
  }
}
