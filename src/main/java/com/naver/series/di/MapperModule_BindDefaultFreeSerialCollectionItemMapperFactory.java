/*
 * Builds the FreeSerialCollectionItemMapper recorded with the StateNewBadge qualifier from three
 * mappers: a StateBadgeMapper, an ExtraBadgeMapper and an AgeRestrictionTypeMapper. get fetches
 * each of them from its provider and passes them to the module's
 * bindDefaultFreeSerialCollectionItemMapper, whose result is then null-checked. A sibling factory
 * in this package builds the same mapper type from a StateInBadgeMapper instead, and the two carry
 * different qualifier metadata.
 */
package com.naver.series.di;

import com.naver.series.data.mapper.badge.ExtraBadgeMapper;
import com.naver.series.data.mapper.badge.StateBadgeMapper;
import com.naver.series.data.mapper.collection.FreeSerialCollectionItemMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is recorded only as scope metadata; this class does not keep the mapper it creates.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.naver.series.data.freeserial.repository.StateNewBadge")
@DaggerGenerated
public final class MapperModule_BindDefaultFreeSerialCollectionItemMapperFactory implements Factory<FreeSerialCollectionItemMapper> {
  private final MapperModule module;

  private final Provider<StateBadgeMapper> stateBadgeMapperProvider;

  private final Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  private final Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider;

  public MapperModule_BindDefaultFreeSerialCollectionItemMapperFactory(MapperModule module,
      Provider<StateBadgeMapper> stateBadgeMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider) {
    this.module = module;
    this.stateBadgeMapperProvider = stateBadgeMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
    this.ageRestrictionTypeMapperProvider = ageRestrictionTypeMapperProvider;
  }

  @Override
  public FreeSerialCollectionItemMapper get() {
    // The three providers are called in argument order, state badge first, before the module
    // method runs. Each get call repeats all three lookups.
    return bindDefaultFreeSerialCollectionItemMapper(module, stateBadgeMapperProvider.get(), extraBadgeMapperProvider.get(), ageRestrictionTypeMapperProvider.get());
  }

  public static MapperModule_BindDefaultFreeSerialCollectionItemMapperFactory create(
      MapperModule module, Provider<StateBadgeMapper> stateBadgeMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider) {
    return new MapperModule_BindDefaultFreeSerialCollectionItemMapperFactory(module, stateBadgeMapperProvider, extraBadgeMapperProvider, ageRestrictionTypeMapperProvider);
  }

  public static FreeSerialCollectionItemMapper bindDefaultFreeSerialCollectionItemMapper(
      MapperModule instance, StateBadgeMapper stateBadgeMapper, ExtraBadgeMapper extraBadgeMapper,
      AgeRestrictionTypeMapper ageRestrictionTypeMapper) {
    // A null mapper from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindDefaultFreeSerialCollectionItemMapper(stateBadgeMapper, extraBadgeMapper, ageRestrictionTypeMapper));
  }
}
