/*
 * Supplies CookieChargeFragment instances, which need no dependencies: get and newInstance both
 * call the no-argument constructor, and create returns one shared factory.
 */
package com.naver.series.my.cookie.charge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CookieChargeFragment_Factory implements Factory<CookieChargeFragment> {
  @Override
  public CookieChargeFragment get() {
    return newInstance();
  }

  public static CookieChargeFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CookieChargeFragment newInstance() {
    return new CookieChargeFragment();
  }

  /**
   * The holder class builds the shared factory only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final CookieChargeFragment_Factory INSTANCE = new CookieChargeFragment_Factory();
  }
}
