/*
 * Supplies HourlyFreePromotionModelMapper objects through the no-argument constructor. get and
 * newInstance give the same result, a fresh mapper on every call.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class HourlyFreePromotionModelMapper_Factory implements Factory<HourlyFreePromotionModelMapper> {
  @Override
  public HourlyFreePromotionModelMapper get() {
    return newInstance();
  }

  public static HourlyFreePromotionModelMapper newInstance() {
    return new HourlyFreePromotionModelMapper();
  }

  /**
   * Holder idiom: INSTANCE is created lazily, only when the JVM first initializes InstanceHolder,
   * and then kept.
   */
  private static final class InstanceHolder {
    static final HourlyFreePromotionModelMapper_Factory INSTANCE = new HourlyFreePromotionModelMapper_Factory();
  }
}
