/*
 * Supplies UseTypeMapper objects to Dagger. The mapper has no dependencies, so get() defers to
 * newInstance(), which calls the no-argument constructor.
 */
package com.naver.series.data.mapper.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseTypeMapper_Factory implements Factory<UseTypeMapper> {
  /**
   * Each call returns a separate UseTypeMapper; this class does no caching of its own.
   */
  @Override
  public UseTypeMapper get() {
    return newInstance();
  }

  public static UseTypeMapper newInstance() {
    return new UseTypeMapper();
  }

  private static final class InstanceHolder {
    static final UseTypeMapper_Factory INSTANCE = new UseTypeMapper_Factory();
  }
}
