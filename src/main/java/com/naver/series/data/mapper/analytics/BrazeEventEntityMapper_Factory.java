/*
 * Produces BrazeEventEntityMapper objects without any inputs; get() delegates to newInstance,
 * which calls the no-argument constructor, so each call returns a separate mapper.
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
public final class BrazeEventEntityMapper_Factory implements Factory<BrazeEventEntityMapper> {
  @Override
  public BrazeEventEntityMapper get() {
    return newInstance();
  }

  public static BrazeEventEntityMapper newInstance() {
    return new BrazeEventEntityMapper();
  }

  /**
   * The shared factory lives in this nested class so that it is built lazily on first access, with
   * class initialization guaranteeing a single instance.
   */
  private static final class InstanceHolder {
    static final BrazeEventEntityMapper_Factory INSTANCE = new BrazeEventEntityMapper_Factory();
  }
}
