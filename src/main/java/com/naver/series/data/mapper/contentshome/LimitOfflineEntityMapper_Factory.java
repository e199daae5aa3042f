/*
 * Supplies LimitOfflineEntityMapper objects that take no dependencies. get delegates to
 * newInstance, and no instance is cached between calls.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LimitOfflineEntityMapper_Factory implements Factory<LimitOfflineEntityMapper> {
  @Override
  public LimitOfflineEntityMapper get() {
    return newInstance();
  }

  public static LimitOfflineEntityMapper newInstance() {
    return new LimitOfflineEntityMapper();
  }

  /**
   * One shared factory, created on the JVM's first initialization of this nested class.
   */
  private static final class InstanceHolder {
    static final LimitOfflineEntityMapper_Factory INSTANCE = new LimitOfflineEntityMapper_Factory();
  }
}
