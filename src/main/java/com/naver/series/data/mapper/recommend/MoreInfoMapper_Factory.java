/*
 * Supplies MoreInfoMapper objects. With no dependencies, get() simply delegates to newInstance,
 * which calls the no-argument constructor.
 */
package com.naver.series.data.mapper.recommend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MoreInfoMapper_Factory implements Factory<MoreInfoMapper> {
  @Override
  public MoreInfoMapper get() {
    return newInstance();
  }

  public static MoreInfoMapper newInstance() {
    return new MoreInfoMapper();
  }

  /**
   * Class initialization creates the single factory lazily and only once.
   */
  private static final class InstanceHolder {
    static final MoreInfoMapper_Factory INSTANCE = new MoreInfoMapper_Factory();
  }
}
