/*
 * Builds RecentReadMapper for Dagger from an AgeRestrictionMapper. get() resolves the stored
 * provider and hands the value to the static newInstance(), which calls the mapper's constructor.
 */
package com.naver.series.data.mapper.recentread;

import com.naver.series.data.mapper.contents.AgeRestrictionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecentReadMapper_Factory implements Factory<RecentReadMapper> {
  private final Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  /**
   * The provider is kept without a null check, so a null one only fails, with a
   * NullPointerException, once get() is called.
   */
  public RecentReadMapper_Factory(Provider<AgeRestrictionMapper> ageRestrictionMapperProvider) {
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
  }

  @Override
  public RecentReadMapper get() {
    return newInstance(ageRestrictionMapperProvider.get());
  }

  public static RecentReadMapper newInstance(AgeRestrictionMapper ageRestrictionMapper) {
    return new RecentReadMapper(ageRestrictionMapper);
  }
}
