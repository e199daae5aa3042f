/*
 * Assembles RankingContentsMapper for Dagger from four mappers: a string-to-service-type mapper,
 * an integration log mapper, a mini banner data mapper and a RankingItemMapper. The constructor
 * stores one provider per dependency. get() pulls a value from each provider in a fixed order and
 * hands all four to the static newInstance(), which forwards them to the mapper's constructor.
 * Callers that already hold the dependencies can use newInstance() directly and skip the
 * providers.
 */
package com.naver.series.data.mapper.ranking;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.common.MiniBannerDataMapper;
import com.naver.series.data.mapper.string.StringToServiceTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RankingContentsMapper_Factory implements Factory<RankingContentsMapper> {
  private final Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private final Provider<MiniBannerDataMapper> miniBannerDataMapperProvider;

  private final Provider<RankingItemMapper> rankingItemMapperProvider;

  public RankingContentsMapper_Factory(
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<MiniBannerDataMapper> miniBannerDataMapperProvider,
      Provider<RankingItemMapper> rankingItemMapperProvider) {
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.miniBannerDataMapperProvider = miniBannerDataMapperProvider;
    this.rankingItemMapperProvider = rankingItemMapperProvider;
  }

  @Override
  public RankingContentsMapper get() {
    // Java evaluates these provider calls left to right, so the service type mapper is resolved
    // first and the ranking item mapper last. All four argument types differ, so a mismatch with
    // newInstance()'s parameter order fails to compile instead of miswiring the mapper.
    return newInstance(stringToServiceTypeMapperProvider.get(), integrationLogMapperProvider.get(), miniBannerDataMapperProvider.get(), rankingItemMapperProvider.get());
  }

  public static RankingContentsMapper newInstance(
      StringToServiceTypeMapper stringToServiceTypeMapper, IntegrationLogMapper integrationLogMapper,
      MiniBannerDataMapper miniBannerDataMapper, RankingItemMapper rankingItemMapper) {
    return new RankingContentsMapper(stringToServiceTypeMapper, integrationLogMapper, miniBannerDataMapper, rankingItemMapper);
  }
}
