/*
 * Builds FreeSerialRepository objects that need no dependencies, so one shared factory is enough.
 * Each get call constructs a new repository.
 */
package com.naver.series.home.freeserial;

import dagger.internal.Factory;

public final class FreeSerialRepository_Factory implements Factory<FreeSerialRepository> {
  @Override
  public FreeSerialRepository get() {
    return newInstance();
  }

  public static FreeSerialRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FreeSerialRepository newInstance() {
    return new FreeSerialRepository();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so the single factory
   * is made lazily and once.
   */
  private static final class InstanceHolder {
    private static final FreeSerialRepository_Factory INSTANCE = new FreeSerialRepository_Factory();
  }
}
