/*
 * Dependency-free factory whose get() delegates to newInstance, constructing a new
 * IntegrationLogMapper on each call.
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
public final class IntegrationLogMapper_Factory implements Factory<IntegrationLogMapper> {
  @Override
  public IntegrationLogMapper get() {
    return newInstance();
  }

  public static IntegrationLogMapper newInstance() {
    return new IntegrationLogMapper();
  }

  /**
   * INSTANCE is set during initialization of this nested class, which the JVM performs lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    static final IntegrationLogMapper_Factory INSTANCE = new IntegrationLogMapper_Factory();
  }
}
