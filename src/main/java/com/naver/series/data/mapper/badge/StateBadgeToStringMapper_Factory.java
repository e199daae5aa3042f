/*
 * Supplies StateBadgeToStringMapper instances to Dagger. There are no dependencies, so get() only
 * delegates to the static newInstance().
 */
package com.naver.series.data.mapper.badge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StateBadgeToStringMapper_Factory implements Factory<StateBadgeToStringMapper> {
  @Override
  public StateBadgeToStringMapper get() {
    return newInstance();
  }

  /**
   * Every call returns a newly constructed mapper; no caching happens in this factory despite the
   * Singleton scope metadata.
   */
  public static StateBadgeToStringMapper newInstance() {
    return new StateBadgeToStringMapper();
  }

  private static final class InstanceHolder {
    static final StateBadgeToStringMapper_Factory INSTANCE = new StateBadgeToStringMapper_Factory();
  }
}
