/*
 * Produces CrmAbscondModelMapper with no dependencies. That mapper is the fifth input resolved by
 * ContentsHomePromotionMapper_Factory.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CrmAbscondModelMapper_Factory implements Factory<CrmAbscondModelMapper> {
  @Override
  public CrmAbscondModelMapper get() {
    // Goes through newInstance, so each call returns a distinct mapper regardless of the singleton
    // scope annotation.
    return newInstance();
  }

  public static CrmAbscondModelMapper newInstance() {
    return new CrmAbscondModelMapper();
  }

  private static final class InstanceHolder {
    static final CrmAbscondModelMapper_Factory INSTANCE = new CrmAbscondModelMapper_Factory();
  }
}
