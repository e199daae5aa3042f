/*
 * Assembles RecentReadContentsMapper for Dagger from an AgeRestrictionMapper and three badge
 * mappers (property, right-bottom and state). The constructor keeps one provider per dependency.
 * get() resolves all four in that order on every call and passes them to the static newInstance(),
 * which calls the mapper's constructor with the same argument order. newInstance() can be used
 * directly when the dependencies are already at hand.
 */
package com.naver.series.data.mapper.recentread;

import com.naver.series.data.mapper.badge.PropertyBadgeMapper;
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper;
import com.naver.series.data.mapper.badge.StateBadgeMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecentReadContentsMapper_Factory implements Factory<RecentReadContentsMapper> {
  private final Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private final Provider<PropertyBadgeMapper> propertyBadgeMapperProvider;

  private final Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider;

  private final Provider<StateBadgeMapper> stateBadgeMapperProvider;

  /**
   * The providers are stored without null checks, so a null provider fails with a
   * NullPointerException only when get() runs.
   */
  public RecentReadContentsMapper_Factory(
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<PropertyBadgeMapper> propertyBadgeMapperProvider,
      Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider,
      Provider<StateBadgeMapper> stateBadgeMapperProvider) {
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.propertyBadgeMapperProvider = propertyBadgeMapperProvider;
    this.rightBottomBadgeMapperProvider = rightBottomBadgeMapperProvider;
    this.stateBadgeMapperProvider = stateBadgeMapperProvider;
  }

  @Override
  public RecentReadContentsMapper get() {
    // A new RecentReadContentsMapper is built on each call. The age restriction mapper is resolved
    // first and the state badge mapper last, and the providers decide whether those objects are
    // shared.
    return newInstance(ageRestrictionMapperProvider.get(), propertyBadgeMapperProvider.get(), rightBottomBadgeMapperProvider.get(), stateBadgeMapperProvider.get());
  }

  public static RecentReadContentsMapper newInstance(
      AgeRestrictionMapper ageRestrictionMapper, PropertyBadgeMapper propertyBadgeMapper,
      RightBottomBadgeMapper rightBottomBadgeMapper, StateBadgeMapper stateBadgeMapper) {
    return new RecentReadContentsMapper(ageRestrictionMapper, propertyBadgeMapper, rightBottomBadgeMapper, stateBadgeMapper);
  }
}
