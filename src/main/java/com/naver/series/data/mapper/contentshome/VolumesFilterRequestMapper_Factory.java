/*
 * Supplies VolumesFilterRequestMapper objects that take no dependencies. get delegates to
 * newInstance, which calls the no-argument constructor each time.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class VolumesFilterRequestMapper_Factory implements Factory<VolumesFilterRequestMapper> {
  @Override
  public VolumesFilterRequestMapper get() {
    return newInstance();
  }

  public static VolumesFilterRequestMapper newInstance() {
    return new VolumesFilterRequestMapper();
  }

  /**
   * INSTANCE is built lazily, when the JVM first initializes this holder class, and is then kept.
   */
  private static final class InstanceHolder {
    static final VolumesFilterRequestMapper_Factory INSTANCE = new VolumesFilterRequestMapper_Factory();
  }
}
