/*
 * Produces CookieChargeValidationMapper objects, which take no constructor arguments, so this
 * factory stores no providers and get() just calls newInstance().
 */
package com.naver.series.data.mapper.cookie;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CookieChargeValidationMapper_Factory implements Factory<CookieChargeValidationMapper> {
  @Override
  public CookieChargeValidationMapper get() {
    return newInstance();
  }

  public static CookieChargeValidationMapper newInstance() {
    return new CookieChargeValidationMapper();
  }

  /**
   * Lazy holder for a single factory instance; the static field is created when this nested class
   * is first touched.
   */
  private static final class InstanceHolder {
    static final CookieChargeValidationMapper_Factory INSTANCE = new CookieChargeValidationMapper_Factory();
  }
}
