/*
 * Creates StarScoreFootprintRepositoryImpl, which needs no dependencies. The scope metadata is
 * empty, so each get() returns a brand-new repository from the no-argument constructor.
 */
package com.naver.series.data.rating.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StarScoreFootprintRepositoryImpl_Factory implements Factory<StarScoreFootprintRepositoryImpl> {
  @Override
  public StarScoreFootprintRepositoryImpl get() {
    // There are no providers to resolve, so get() only delegates to newInstance.
    return newInstance();
  }

  public static StarScoreFootprintRepositoryImpl newInstance() {
    return new StarScoreFootprintRepositoryImpl();
  }

  private static final class InstanceHolder {
    static final StarScoreFootprintRepositoryImpl_Factory INSTANCE = new StarScoreFootprintRepositoryImpl_Factory();
  }
}
