/*
 * Supplies BrazeEventMapper objects for Dagger injection. The mapper has no dependencies, so
 * create() returns one shared factory, and each get() or newInstance() call constructs a new
 * mapper.
 */
package com.naver.series.data.mapper.braze;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrazeEventMapper_Factory implements Factory<BrazeEventMapper> {
  @Override
  public BrazeEventMapper get() {
    return newInstance();
  }

  public static BrazeEventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrazeEventMapper newInstance() {
    return new BrazeEventMapper();
  }

  /**
   * The nested holder delays building the shared factory until create() first reads INSTANCE,
   * relying on the JVM's one-time class initialization.
   */
  private static final class InstanceHolder {
    private static final BrazeEventMapper_Factory INSTANCE = new BrazeEventMapper_Factory();
  }
}
