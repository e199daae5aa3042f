/*
 * Supplies ContentsChurnMapper objects to Dagger's graph, built from a
 * ContentsChurnRecommendInfoMapper and an IntegrationLogMapper. get() resolves both providers and
 * passes them to newInstance, which calls the constructor. The recommend-info mapper's own factory
 * in this package in turn needs a ContentsMapper.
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
public final class ContentsChurnMapper_Factory implements Factory<ContentsChurnMapper> {
  private final Provider<ContentsChurnRecommendInfoMapper> contentsChurnRecommendInfoMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  public ContentsChurnMapper_Factory(
      Provider<ContentsChurnRecommendInfoMapper> contentsChurnRecommendInfoMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.contentsChurnRecommendInfoMapperProvider = contentsChurnRecommendInfoMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  @Override
  public ContentsChurnMapper get() {
    // The recommend-info provider is queried first, so a failure while building it surfaces before
    // the log mapper is requested.
    return newInstance(contentsChurnRecommendInfoMapperProvider.get(), integrationLogMapperProvider.get());
  }

  public static ContentsChurnMapper newInstance(
      ContentsChurnRecommendInfoMapper contentsChurnRecommendInfoMapper,
      IntegrationLogMapper integrationLogMapper) {
    return new ContentsChurnMapper(contentsChurnRecommendInfoMapper, integrationLogMapper);
  }
}
