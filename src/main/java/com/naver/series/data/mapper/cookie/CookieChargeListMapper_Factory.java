/*
 * Builds CookieChargeListMapper objects, each wrapping a CookieChargeItemMapper taken from an
 * injected provider. The item mapper in turn needs a CookieChargeTypeMapper, so the list mapper
 * sits at the top of a three-level chain of cookie charge mappers in this package.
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
public final class CookieChargeListMapper_Factory implements Factory<CookieChargeListMapper> {
  private Provider<CookieChargeItemMapper> cookieChargeItemMapperProvider;

  public CookieChargeListMapper_Factory(
      Provider<CookieChargeItemMapper> cookieChargeItemMapperProvider) {
    this.cookieChargeItemMapperProvider = cookieChargeItemMapperProvider;
  }

  /**
   * Returns a new factory bound to the given provider and keeps no instance of its own.
   */
  public static CookieChargeListMapper_Factory create(
      Provider<CookieChargeItemMapper> cookieChargeItemMapperProvider) {
    return new CookieChargeListMapper_Factory(cookieChargeItemMapperProvider);
  }

  @Override
  public CookieChargeListMapper get() {
    // The item mapper is fetched only when get() runs, so constructing this factory never forces
    // the item mapper or its type mapper to exist yet.
    return newInstance(cookieChargeItemMapperProvider.get());
  }

  public static CookieChargeListMapper newInstance(
      CookieChargeItemMapper cookieChargeItemMapper) {
    return new CookieChargeListMapper(cookieChargeItemMapper);
  }
}
