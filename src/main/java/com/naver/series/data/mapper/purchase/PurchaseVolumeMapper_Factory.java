/*
 * Supplies PurchaseVolumeMapper to Dagger through the static newInstance(), which calls the
 * no-argument constructor.
 */
package com.naver.series.data.mapper.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PurchaseVolumeMapper_Factory implements Factory<PurchaseVolumeMapper> {
  @Override
  public PurchaseVolumeMapper get() {
    // Each call makes a new mapper, and nothing here reuses the previous one.
    return newInstance();
  }

  public static PurchaseVolumeMapper newInstance() {
    return new PurchaseVolumeMapper();
  }

  private static final class InstanceHolder {
    static final PurchaseVolumeMapper_Factory INSTANCE = new PurchaseVolumeMapper_Factory();
  }
}
