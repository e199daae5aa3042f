/*
 * Creates PropertyBadgeMapper for Dagger. No inputs are needed, so get() simply forwards to
 * newInstance().
 */
package com.naver.series.data.mapper.badge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PropertyBadgeMapper_Factory implements Factory<PropertyBadgeMapper> {
  @Override
  public PropertyBadgeMapper get() {
    return newInstance();
  }

  /**
   * Static entry that skips the factory object and calls the no-argument constructor directly, so
   * a new mapper results every time.
   */
  public static PropertyBadgeMapper newInstance() {
    return new PropertyBadgeMapper();
  }

  private static final class InstanceHolder {
    static final PropertyBadgeMapper_Factory INSTANCE = new PropertyBadgeMapper_Factory();
  }
}
