/*
 * Supplies PlusFreePromotionModelMapper objects that take no dependencies. Calls to get go through
 * newInstance and build a new mapper each time.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PlusFreePromotionModelMapper_Factory implements Factory<PlusFreePromotionModelMapper> {
  @Override
  public PlusFreePromotionModelMapper get() {
    return newInstance();
  }

  public static PlusFreePromotionModelMapper newInstance() {
    return new PlusFreePromotionModelMapper();
  }

  /**
   * INSTANCE is created once, lazily, when the JVM first initializes this nested class.
   */
  private static final class InstanceHolder {
    static final PlusFreePromotionModelMapper_Factory INSTANCE = new PlusFreePromotionModelMapper_Factory();
  }
}
