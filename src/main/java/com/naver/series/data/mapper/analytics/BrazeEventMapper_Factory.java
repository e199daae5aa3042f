/*
 * Needs no providers: get() forwards to newInstance, and each call constructs a fresh
 * BrazeEventMapper.
 */
package com.naver.series.data.mapper.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("deprecation")
public final class BrazeEventMapper_Factory implements Factory<BrazeEventMapper> {
  @Override
  public BrazeEventMapper get() {
    return newInstance();
  }

  public static BrazeEventMapper newInstance() {
    return new BrazeEventMapper();
  }

  /**
   * Loading of this holder class is deferred until INSTANCE is first read, and the JVM runs its
   * initializer only once, giving one shared factory.
   */
  private static final class InstanceHolder {
    static final BrazeEventMapper_Factory INSTANCE = new BrazeEventMapper_Factory();
  }
}
