/*
 * Builds CookieChargeItemMapper objects around a CookieChargeTypeMapper taken from an injected
 * provider. Wiring code can obtain the factory through create(), and newInstance() lets callers
 * build the mapper directly.
 */
package com.naver.series.data.mapper.cookie;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CookieChargeItemMapper_Factory implements Factory<CookieChargeItemMapper> {
  private Provider<CookieChargeTypeMapper> cookieChargeTypeMapperProvider;

  public CookieChargeItemMapper_Factory(
      Provider<CookieChargeTypeMapper> cookieChargeTypeMapperProvider) {
    this.cookieChargeTypeMapperProvider = cookieChargeTypeMapperProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it does no caching, so two calls give two
   * independent factories sharing the same provider.
   */
  public static CookieChargeItemMapper_Factory create(
      Provider<CookieChargeTypeMapper> cookieChargeTypeMapperProvider) {
    return new CookieChargeItemMapper_Factory(cookieChargeTypeMapperProvider);
  }

  @Override
  public CookieChargeItemMapper get() {
    // The dependency is resolved at call time rather than at construction, so each get() queries
    // the provider again and wraps its result in a new item mapper.
    return newInstance(cookieChargeTypeMapperProvider.get());
  }

  public static CookieChargeItemMapper newInstance(
      CookieChargeTypeMapper cookieChargeTypeMapper) {
    return new CookieChargeItemMapper(cookieChargeTypeMapper);
  }
}
