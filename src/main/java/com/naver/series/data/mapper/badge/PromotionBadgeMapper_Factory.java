/*
 * Creates PromotionBadgeMapper instances for Dagger. The mapper takes no constructor arguments, so
 * get() only forwards to newInstance().
 */
package com.naver.series.data.mapper.badge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope name is recorded as metadata only: get() keeps no cache and returns a new
 * mapper on every call.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PromotionBadgeMapper_Factory implements Factory<PromotionBadgeMapper> {
  @Override
  public PromotionBadgeMapper get() {
    return newInstance();
  }

  public static PromotionBadgeMapper newInstance() {
    return new PromotionBadgeMapper();
  }

  private static final class InstanceHolder {
    static final PromotionBadgeMapper_Factory INSTANCE = new PromotionBadgeMapper_Factory();
  }
}
