/*
 * Creates CookieRepository objects through the no-argument constructor. Nothing is injected, so
 * every call to create returns the same stateless factory instance.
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
public final class CookieRepository_Factory implements Factory<CookieRepository> {
  @Override
  public CookieRepository get() {
    // Each get returns a new repository, because the shared factory does not cache what it builds.
    return newInstance();
  }

  public static CookieRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CookieRepository newInstance() {
    return new CookieRepository();
  }

  private static final class InstanceHolder {
    private static final CookieRepository_Factory INSTANCE = new CookieRepository_Factory();
  }
}
