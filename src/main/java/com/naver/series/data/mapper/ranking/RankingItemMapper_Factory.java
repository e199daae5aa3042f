/*
 * Assembles RankingItemMapper for Dagger from an AgeRestrictionMapper, a
 * RankingPromotionInfoMapper, a RightBottomBadgeMapper and an IntegrationLogMapper. The
 * constructor keeps one provider for each of the four. On every call, get() resolves them in that
 * order and passes the results to the static newInstance(), which invokes the mapper's
 * constructor.
 */
package com.naver.series.data.mapper.ranking;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RankingItemMapper_Factory implements Factory<RankingItemMapper> {
  private final Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private final Provider<RankingPromotionInfoMapper> rankingPromotionInfoMapperProvider;

  private final Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  /**
   * The providers are stored as given, without null checks, so a null provider only surfaces as a
   * NullPointerException when get() runs.
   */
  public RankingItemMapper_Factory(Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<RankingPromotionInfoMapper> rankingPromotionInfoMapperProvider,
      Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.rankingPromotionInfoMapperProvider = rankingPromotionInfoMapperProvider;
    this.rightBottomBadgeMapperProvider = rightBottomBadgeMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  @Override
  public RankingItemMapper get() {
    // A fresh RankingItemMapper is built on each call. The providers decide whether the four
    // dependencies are new objects or shared ones, and the order of arguments here matches
    // newInstance() and the constructor.
    return newInstance(ageRestrictionMapperProvider.get(), rankingPromotionInfoMapperProvider.get(), rightBottomBadgeMapperProvider.get(), integrationLogMapperProvider.get());
  }

  public static RankingItemMapper newInstance(AgeRestrictionMapper ageRestrictionMapper,
      RankingPromotionInfoMapper rankingPromotionInfoMapper,
      RightBottomBadgeMapper rightBottomBadgeMapper, IntegrationLogMapper integrationLogMapper) {
    return new RankingItemMapper(ageRestrictionMapper, rankingPromotionInfoMapper, rightBottomBadgeMapper, integrationLogMapper);
  }
}
