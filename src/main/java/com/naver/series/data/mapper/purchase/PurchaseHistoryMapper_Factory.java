/*
 * Supplies PurchaseHistoryMapper to Dagger by calling its no-argument constructor; get() forwards
 * to the static newInstance().
 */
package com.naver.series.data.mapper.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PurchaseHistoryMapper_Factory implements Factory<PurchaseHistoryMapper> {
  @Override
  public PurchaseHistoryMapper get() {
    return newInstance();
  }

  public static PurchaseHistoryMapper newInstance() {
    // newInstance() can also be called directly, bypassing the Factory, and it returns a fresh
    // object on every call.
    return new PurchaseHistoryMapper();
  }

  private static final class InstanceHolder {
    static final PurchaseHistoryMapper_Factory INSTANCE = new PurchaseHistoryMapper_Factory();
  }
}
