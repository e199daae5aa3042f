/*
 * Supplies MultiPurchaseVolumeMapper objects that take no dependencies. Each get call builds a new
 * mapper through newInstance.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MultiPurchaseVolumeMapper_Factory implements Factory<MultiPurchaseVolumeMapper> {
  @Override
  public MultiPurchaseVolumeMapper get() {
    return newInstance();
  }

  public static MultiPurchaseVolumeMapper newInstance() {
    return new MultiPurchaseVolumeMapper();
  }

  /**
   * Lazily created shared factory, made when the JVM first initializes InstanceHolder.
   */
  private static final class InstanceHolder {
    static final MultiPurchaseVolumeMapper_Factory INSTANCE = new MultiPurchaseVolumeMapper_Factory();
  }
}
