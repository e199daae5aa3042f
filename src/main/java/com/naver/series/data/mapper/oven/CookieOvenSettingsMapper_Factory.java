/*
 * Supplies CookieOvenSettingsMapper to Dagger by calling its no-argument constructor; get() just
 * forwards to the static newInstance().
 */
package com.naver.series.data.mapper.oven;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CookieOvenSettingsMapper_Factory implements Factory<CookieOvenSettingsMapper> {
  @Override
  public CookieOvenSettingsMapper get() {
    // A new mapper is created on every call, and this class caches nothing despite the singleton
    // scope metadata.
    return newInstance();
  }

  public static CookieOvenSettingsMapper newInstance() {
    return new CookieOvenSettingsMapper();
  }

  private static final class InstanceHolder {
    static final CookieOvenSettingsMapper_Factory INSTANCE = new CookieOvenSettingsMapper_Factory();
  }
}
