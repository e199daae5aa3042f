/*
 * Builds CookieShopInfoMapper objects, which need no dependencies: get() delegates to newInstance,
 * so every call returns a fresh mapper from the no-argument constructor.
 */
package com.naver.series.feature.cookie.charge.shop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CookieShopInfoMapper_Factory implements Factory<CookieShopInfoMapper> {
  @Override
  public CookieShopInfoMapper get() {
    return newInstance();
  }

  public static CookieShopInfoMapper newInstance() {
    return new CookieShopInfoMapper();
  }

  /**
   * Holds one shared factory instance, created only when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final CookieShopInfoMapper_Factory INSTANCE = new CookieShopInfoMapper_Factory();
  }
}
