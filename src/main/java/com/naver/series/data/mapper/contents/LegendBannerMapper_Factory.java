/*
 * Supplies LegendBannerMapper objects to Dagger. With no dependencies, one shared factory from
 * create() serves every caller, and each get() builds a fresh mapper via newInstance().
 */
package com.naver.series.data.mapper.contents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegendBannerMapper_Factory implements Factory<LegendBannerMapper> {
  @Override
  public LegendBannerMapper get() {
    return newInstance();
  }

  public static LegendBannerMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LegendBannerMapper newInstance() {
    return new LegendBannerMapper();
  }

  /**
   * The holder keeps the shared factory unbuilt until create() first reads INSTANCE, relying on
   * the JVM's one-time class initialization.
   */
  private static final class InstanceHolder {
    private static final LegendBannerMapper_Factory INSTANCE = new LegendBannerMapper_Factory();
  }
}
