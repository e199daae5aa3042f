/*
 * Supplies AgeRestrictionTypeMapper objects to Dagger. Having no dependencies, it is served by one
 * shared factory from create(), and each get() builds a new mapper.
 */
package com.naver.series.data.mapper.contents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgeRestrictionTypeMapper_Factory implements Factory<AgeRestrictionTypeMapper> {
  @Override
  public AgeRestrictionTypeMapper get() {
    return newInstance();
  }

  public static AgeRestrictionTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AgeRestrictionTypeMapper newInstance() {
    return new AgeRestrictionTypeMapper();
  }

  /**
   * Initialized only on the first create() call, through the JVM's one-time class initialization,
   * so the shared factory is built exactly once.
   */
  private static final class InstanceHolder {
    private static final AgeRestrictionTypeMapper_Factory INSTANCE = new AgeRestrictionTypeMapper_Factory();
  }
}
