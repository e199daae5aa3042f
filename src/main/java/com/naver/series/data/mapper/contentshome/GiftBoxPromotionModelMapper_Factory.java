/*
 * Supplies GiftBoxPromotionModelMapper objects that take no dependencies. Calls to get pass
 * through newInstance and build a new mapper each time.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GiftBoxPromotionModelMapper_Factory implements Factory<GiftBoxPromotionModelMapper> {
  @Override
  public GiftBoxPromotionModelMapper get() {
    return newInstance();
  }

  public static GiftBoxPromotionModelMapper newInstance() {
    return new GiftBoxPromotionModelMapper();
  }

  /**
   * The JVM creates the single shared factory here when this nested class is first initialized.
   */
  private static final class InstanceHolder {
    static final GiftBoxPromotionModelMapper_Factory INSTANCE = new GiftBoxPromotionModelMapper_Factory();
  }
}
