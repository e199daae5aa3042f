/*
 * Produces ContentsHomePromotionAdvertisementRewardMapper with no dependencies. The mapper is the
 * sixth of the seven inputs to ContentsHomePromotionMapper_Factory.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsHomePromotionAdvertisementRewardMapper_Factory implements Factory<ContentsHomePromotionAdvertisementRewardMapper> {
  @Override
  public ContentsHomePromotionAdvertisementRewardMapper get() {
    // Each call yields a separate reward mapper; the singleton scope named in the annotation is
    // not applied here.
    return newInstance();
  }

  public static ContentsHomePromotionAdvertisementRewardMapper newInstance() {
    return new ContentsHomePromotionAdvertisementRewardMapper();
  }

  private static final class InstanceHolder {
    static final ContentsHomePromotionAdvertisementRewardMapper_Factory INSTANCE = new ContentsHomePromotionAdvertisementRewardMapper_Factory();
  }
}
