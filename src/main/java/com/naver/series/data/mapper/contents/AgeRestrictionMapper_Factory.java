/*
 * Supplies AgeRestrictionMapper objects to Dagger. The mapper needs no inputs, so get() and
 * newInstance() both build it with its no-argument constructor.
 */
package com.naver.series.data.mapper.contents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AgeRestrictionMapper_Factory implements Factory<AgeRestrictionMapper> {
  /**
   * Returns a new mapper per call; nothing here keeps the Singleton scope.
   */
  @Override
  public AgeRestrictionMapper get() {
    return newInstance();
  }

  public static AgeRestrictionMapper newInstance() {
    return new AgeRestrictionMapper();
  }

  private static final class InstanceHolder {
    static final AgeRestrictionMapper_Factory INSTANCE = new AgeRestrictionMapper_Factory();
  }
}
