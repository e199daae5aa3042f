/*
 * Builds BridgeCollectionItemMapper for Dagger from three dependencies: a StateBadgeMapper, an
 * ExtraBadgeMapper and an AgeRestrictionTypeMapper. The factory keeps one Provider per dependency.
 * get() resolves each Provider and passes the results to newInstance(), which calls the mapper
 * constructor. Unlike the factories with no dependencies, create() returns a new factory on every
 * call, because each one is bound to the Providers it was given.
 */
package com.naver.series.data.mapper.collection;

import com.naver.series.data.mapper.badge.ExtraBadgeMapper;
import com.naver.series.data.mapper.badge.StateBadgeMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BridgeCollectionItemMapper_Factory implements Factory<BridgeCollectionItemMapper> {
  private final Provider<StateBadgeMapper> stateBadgeMapperProvider;

  private final Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  private final Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider;

  public BridgeCollectionItemMapper_Factory(Provider<StateBadgeMapper> stateBadgeMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider) {
    this.stateBadgeMapperProvider = stateBadgeMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
    this.ageRestrictionTypeMapperProvider = ageRestrictionTypeMapperProvider;
  }

  @Override
  public BridgeCollectionItemMapper get() {
    // The Providers are asked again on every get(), in constructor parameter order. Whether two
    // mappers share one badge mapper therefore depends on the scope behind each Provider.
    return newInstance(stateBadgeMapperProvider.get(), extraBadgeMapperProvider.get(), ageRestrictionTypeMapperProvider.get());
  }

  public static BridgeCollectionItemMapper_Factory create(
      Provider<StateBadgeMapper> stateBadgeMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider) {
    return new BridgeCollectionItemMapper_Factory(stateBadgeMapperProvider, extraBadgeMapperProvider, ageRestrictionTypeMapperProvider);
  }

  /**
   * Builds the mapper directly from ready instances without any Provider. Because get() routes
   * through here, both paths share one construction call.
   */
  public static BridgeCollectionItemMapper newInstance(StateBadgeMapper stateBadgeMapper,
      ExtraBadgeMapper extraBadgeMapper, AgeRestrictionTypeMapper ageRestrictionTypeMapper) {
    return new BridgeCollectionItemMapper(stateBadgeMapper, extraBadgeMapper, ageRestrictionTypeMapper);
  }
}
