/*
 * Produces ReserveMarketInfoRequestMapper objects, which take no dependencies, so get() just
 * delegates to newInstance() and returns a fresh mapper on each call.
 */
package com.naver.series.data.mapper.cookie;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReserveMarketInfoRequestMapper_Factory implements Factory<ReserveMarketInfoRequestMapper> {
  @Override
  public ReserveMarketInfoRequestMapper get() {
    return newInstance();
  }

  public static ReserveMarketInfoRequestMapper newInstance() {
    return new ReserveMarketInfoRequestMapper();
  }

  /**
   * Holds one shared factory, created only when this nested class is first accessed.
   */
  private static final class InstanceHolder {
    static final ReserveMarketInfoRequestMapper_Factory INSTANCE = new ReserveMarketInfoRequestMapper_Factory();
  }
}
