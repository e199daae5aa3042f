/*
 * Supplies PropertyBadgeListToStringMapper objects to Dagger. With no dependencies, get() and the
 * static newInstance() both reduce to a bare constructor call.
 */
package com.naver.series.data.mapper.badge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PropertyBadgeListToStringMapper_Factory implements Factory<PropertyBadgeListToStringMapper> {
  /**
   * This method keeps no reference to earlier results, so each call yields a distinct mapper and
   * no shared one is held here.
   */
  @Override
  public PropertyBadgeListToStringMapper get() {
    return newInstance();
  }

  public static PropertyBadgeListToStringMapper newInstance() {
    return new PropertyBadgeListToStringMapper();
  }

  private static final class InstanceHolder {
    static final PropertyBadgeListToStringMapper_Factory INSTANCE = new PropertyBadgeListToStringMapper_Factory();
  }
}
