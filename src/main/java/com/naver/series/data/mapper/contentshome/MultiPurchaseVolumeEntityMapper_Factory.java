/*
 * Supplies MultiPurchaseVolumeEntityMapper objects that take no dependencies. get calls
 * newInstance, which invokes the no-argument constructor each time.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MultiPurchaseVolumeEntityMapper_Factory implements Factory<MultiPurchaseVolumeEntityMapper> {
  @Override
  public MultiPurchaseVolumeEntityMapper get() {
    return newInstance();
  }

  public static MultiPurchaseVolumeEntityMapper newInstance() {
    return new MultiPurchaseVolumeEntityMapper();
  }

  /**
   * The JVM builds INSTANCE once, on first initialization of this holder class.
   */
  private static final class InstanceHolder {
    static final MultiPurchaseVolumeEntityMapper_Factory INSTANCE = new MultiPurchaseVolumeEntityMapper_Factory();
  }
}
