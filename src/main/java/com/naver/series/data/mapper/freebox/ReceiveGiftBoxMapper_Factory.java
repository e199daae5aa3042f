/*
 * Gives Dagger ReceiveGiftBoxMapper objects. The mapper's constructor takes no arguments, so each
 * get call simply builds a new one, and create returns a single shared factory.
 */
package com.naver.series.data.mapper.freebox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReceiveGiftBoxMapper_Factory implements Factory<ReceiveGiftBoxMapper> {
  @Override
  public ReceiveGiftBoxMapper get() {
    return newInstance();
  }

  public static ReceiveGiftBoxMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReceiveGiftBoxMapper newInstance() {
    return new ReceiveGiftBoxMapper();
  }

  /**
   * The one factory instance is created the first time create touches this class, and the JVM
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final ReceiveGiftBoxMapper_Factory INSTANCE = new ReceiveGiftBoxMapper_Factory();
  }
}
