/*
 * Supplies RankingPromotionInfoMapper to Dagger by calling its no-argument constructor; get()
 * delegates to the static newInstance().
 */
package com.naver.series.data.mapper.ranking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RankingPromotionInfoMapper_Factory implements Factory<RankingPromotionInfoMapper> {
  @Override
  public RankingPromotionInfoMapper get() {
    // Nothing is cached here: every call returns a distinct mapper, and any single-instance reuse
    // implied by the scope metadata is not done in this class.
    return newInstance();
  }

  public static RankingPromotionInfoMapper newInstance() {
    return new RankingPromotionInfoMapper();
  }

  private static final class InstanceHolder {
    static final RankingPromotionInfoMapper_Factory INSTANCE = new RankingPromotionInfoMapper_Factory();
  }
}
