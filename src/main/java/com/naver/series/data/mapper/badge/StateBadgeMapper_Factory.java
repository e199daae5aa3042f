/*
 * Creates StateBadgeMapper for Dagger. The constructor takes no arguments, so get() and
 * newInstance() behave identically.
 */
package com.naver.series.data.mapper.badge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StateBadgeMapper_Factory implements Factory<StateBadgeMapper> {
  @Override
  public StateBadgeMapper get() {
    return newInstance();
  }

  /**
   * Static creation path usable without a factory instance; each call invokes the no-argument
   * constructor once.
   */
  public static StateBadgeMapper newInstance() {
    return new StateBadgeMapper();
  }

  private static final class InstanceHolder {
    static final StateBadgeMapper_Factory INSTANCE = new StateBadgeMapper_Factory();
  }
}
