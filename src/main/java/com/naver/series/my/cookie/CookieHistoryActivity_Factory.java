/*
 * Creates CookieHistoryActivity objects with the activity's no-argument constructor. The factory
 * has no dependencies, so create hands out one shared instance.
 */
package com.naver.series.my.cookie;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CookieHistoryActivity_Factory implements Factory<CookieHistoryActivity> {
  @Override
  public CookieHistoryActivity get() {
    return newInstance();
  }

  public static CookieHistoryActivity_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CookieHistoryActivity newInstance() {
    return new CookieHistoryActivity();
  }

  // The holder class defers building the shared factory until create is first called. It relies on
  // class initialisation for thread safety.
  private static final class InstanceHolder {
    private static final CookieHistoryActivity_Factory INSTANCE = new CookieHistoryActivity_Factory();
  }
}
