/*
 * Produces CookieChargeTypeMapper objects, which need no dependencies, so get() only delegates to
 * newInstance() and each call yields a separate mapper.
 */
package com.naver.series.data.mapper.cookie;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CookieChargeTypeMapper_Factory implements Factory<CookieChargeTypeMapper> {
  @Override
  public CookieChargeTypeMapper get() {
    return newInstance();
  }

  public static CookieChargeTypeMapper newInstance() {
    return new CookieChargeTypeMapper();
  }

  /**
   * Holds one shared factory in a nested class, which the JVM initialises only when the holder is
   * first accessed.
   */
  private static final class InstanceHolder {
    static final CookieChargeTypeMapper_Factory INSTANCE = new CookieChargeTypeMapper_Factory();
  }
}
