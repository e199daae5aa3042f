/*
 * Creates IntegrationLogEntityMapper objects; with no dependencies to resolve, get() simply calls
 * newInstance, which runs the no-argument constructor and returns a new mapper every time.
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
public final class IntegrationLogEntityMapper_Factory implements Factory<IntegrationLogEntityMapper> {
  @Override
  public IntegrationLogEntityMapper get() {
    return newInstance();
  }

  public static IntegrationLogEntityMapper newInstance() {
    return new IntegrationLogEntityMapper();
  }

  /**
   * Static holder for a single shared factory, created lazily when the nested class is first
   * initialized.
   */
  private static final class InstanceHolder {
    static final IntegrationLogEntityMapper_Factory INSTANCE = new IntegrationLogEntityMapper_Factory();
  }
}
