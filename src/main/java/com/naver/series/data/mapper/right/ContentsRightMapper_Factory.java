/*
 * Creates ContentsRightMapper instances for Dagger. With no dependencies, get just forwards to
 * newInstance, which calls the no-argument constructor.
 */
package com.naver.series.data.mapper.right;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ContentsRightMapper_Factory implements Factory<ContentsRightMapper> {
  @Override
  public ContentsRightMapper get() {
    return newInstance();
  }

  public static ContentsRightMapper newInstance() {
    return new ContentsRightMapper();
  }

  /**
   * Lazily holds a single factory, which the JVM builds on first initialisation of this nested
   * class.
   */
  private static final class InstanceHolder {
    static final ContentsRightMapper_Factory INSTANCE = new ContentsRightMapper_Factory();
  }
}
