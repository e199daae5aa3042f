/*
 * Supplies MultiPurchaseDiscountInfoMapper objects that take no dependencies. get delegates to
 * newInstance, which builds a new mapper on every call.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MultiPurchaseDiscountInfoMapper_Factory implements Factory<MultiPurchaseDiscountInfoMapper> {
  @Override
  public MultiPurchaseDiscountInfoMapper get() {
    return newInstance();
  }

  public static MultiPurchaseDiscountInfoMapper newInstance() {
    return new MultiPurchaseDiscountInfoMapper();
  }

  /**
   * The nested holder delays building the shared factory until the JVM first initializes
   * InstanceHolder.
   */
  private static final class InstanceHolder {
    static final MultiPurchaseDiscountInfoMapper_Factory INSTANCE = new MultiPurchaseDiscountInfoMapper_Factory();
  }
}
