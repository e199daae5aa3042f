/*
 * Supplies SaleTypeMapper objects that take no dependencies. get delegates to newInstance, which
 * builds a new mapper each call.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SaleTypeMapper_Factory implements Factory<SaleTypeMapper> {
  @Override
  public SaleTypeMapper get() {
    return newInstance();
  }

  public static SaleTypeMapper newInstance() {
    return new SaleTypeMapper();
  }

  /**
   * The JVM creates INSTANCE once, when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final SaleTypeMapper_Factory INSTANCE = new SaleTypeMapper_Factory();
  }
}
