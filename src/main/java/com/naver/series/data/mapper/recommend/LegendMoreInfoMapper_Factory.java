/*
 * Supplies LegendMoreInfoMapper objects, which take no dependencies. get() and newInstance each
 * just call the no-argument constructor.
 */
package com.naver.series.data.mapper.recommend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LegendMoreInfoMapper_Factory implements Factory<LegendMoreInfoMapper> {
  @Override
  public LegendMoreInfoMapper get() {
    return newInstance();
  }

  public static LegendMoreInfoMapper newInstance() {
    return new LegendMoreInfoMapper();
  }

  /**
   * Holds one factory, which the JVM creates thread-safely on first use of this class.
   */
  private static final class InstanceHolder {
    static final LegendMoreInfoMapper_Factory INSTANCE = new LegendMoreInfoMapper_Factory();
  }
}
