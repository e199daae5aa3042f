/*
 * Supplies NonSerialPurchaseRightMapper objects that take no dependencies. get delegates to
 * newInstance, and nothing is cached between calls.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NonSerialPurchaseRightMapper_Factory implements Factory<NonSerialPurchaseRightMapper> {
  @Override
  public NonSerialPurchaseRightMapper get() {
    return newInstance();
  }

  public static NonSerialPurchaseRightMapper newInstance() {
    return new NonSerialPurchaseRightMapper();
  }

  /**
   * The holder class keeps one factory, which the JVM creates on the first initialization of
   * InstanceHolder.
   */
  private static final class InstanceHolder {
    static final NonSerialPurchaseRightMapper_Factory INSTANCE = new NonSerialPurchaseRightMapper_Factory();
  }
}
