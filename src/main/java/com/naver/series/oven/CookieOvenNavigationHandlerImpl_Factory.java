/*
 * Supplies CookieOvenNavigationHandlerImpl with no dependencies: get() delegates to newInstance(),
 * which constructs a new handler each time it runs, and the Singleton scope metadata leaves
 * keeping one shared handler to the component.
 */
package com.naver.series.oven;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CookieOvenNavigationHandlerImpl_Factory implements Factory<CookieOvenNavigationHandlerImpl> {
  @Override
  public CookieOvenNavigationHandlerImpl get() {
    return newInstance();
  }

  public static CookieOvenNavigationHandlerImpl newInstance() {
    return new CookieOvenNavigationHandlerImpl();
  }

  private static final class InstanceHolder {
    static final CookieOvenNavigationHandlerImpl_Factory INSTANCE = new CookieOvenNavigationHandlerImpl_Factory();
  }
}
