/*
 * Supplies AgeRestrictionRuleTypeMapper objects to Dagger. The mapper needs no dependencies, so
 * get() just forwards to newInstance(), which calls the no-argument constructor.
 */
package com.naver.series.data.mapper.contents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AgeRestrictionRuleTypeMapper_Factory implements Factory<AgeRestrictionRuleTypeMapper> {
  /**
   * Every call creates a fresh AgeRestrictionRuleTypeMapper; this class does not enforce the
   * Singleton scope recorded above.
   */
  @Override
  public AgeRestrictionRuleTypeMapper get() {
    return newInstance();
  }

  public static AgeRestrictionRuleTypeMapper newInstance() {
    return new AgeRestrictionRuleTypeMapper();
  }

  private static final class InstanceHolder {
    static final AgeRestrictionRuleTypeMapper_Factory INSTANCE = new AgeRestrictionRuleTypeMapper_Factory();
  }
}
