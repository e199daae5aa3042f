/*
 * Builds the FreeSerialCollectionItemMapper recorded with the StateInBadge qualifier from a
 * StateInBadgeMapper, an ExtraBadgeMapper and an AgeRestrictionTypeMapper. get draws one of each
 * from its provider and hands them to the module's bindStateInFreeSerialCollectionItemMapper, and
 * the result is null-checked. It mirrors the default mapper factory in this package. It differs
 * only in taking a StateInBadgeMapper where that one takes a StateBadgeMapper, and in its
 * qualifier metadata.
 */
package com.naver.series.di;

import com.naver.series.data.mapper.badge.ExtraBadgeMapper;
import com.naver.series.data.mapper.collection.FreeSerialCollectionItemMapper;
import com.naver.series.data.mapper.collection.StateInBadgeMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton appears only as metadata. Nothing here caches, so each get builds the mapper through
 * the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.naver.series.data.freeserial.repository.StateInBadge")
@DaggerGenerated
public final class MapperModule_BindStateInFreeSerialCollectionItemMapperFactory implements Factory<FreeSerialCollectionItemMapper> {
  private final MapperModule module;

  /**
   * Supplies the badge mapper that sets this binding apart from the default one.
   */
  private final Provider<StateInBadgeMapper> stateInBadgeMapperProvider;

  private final Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  private final Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider;

  public MapperModule_BindStateInFreeSerialCollectionItemMapperFactory(MapperModule module,
      Provider<StateInBadgeMapper> stateInBadgeMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider) {
    this.module = module;
    this.stateInBadgeMapperProvider = stateInBadgeMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
    this.ageRestrictionTypeMapperProvider = ageRestrictionTypeMapperProvider;
  }

  @Override
  public FreeSerialCollectionItemMapper get() {
    // Dependencies are resolved in parameter order, StateInBadgeMapper first. A failure in any
    // provider stops the call before the module runs.
    return bindStateInFreeSerialCollectionItemMapper(module, stateInBadgeMapperProvider.get(), extraBadgeMapperProvider.get(), ageRestrictionTypeMapperProvider.get());
  }

  public static MapperModule_BindStateInFreeSerialCollectionItemMapperFactory create(
      MapperModule module, Provider<StateInBadgeMapper> stateInBadgeMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider) {
    return new MapperModule_BindStateInFreeSerialCollectionItemMapperFactory(module, stateInBadgeMapperProvider, extraBadgeMapperProvider, ageRestrictionTypeMapperProvider);
  }

  public static FreeSerialCollectionItemMapper bindStateInFreeSerialCollectionItemMapper(
      MapperModule instance, StateInBadgeMapper stateInBadgeMapper,
      ExtraBadgeMapper extraBadgeMapper, AgeRestrictionTypeMapper ageRestrictionTypeMapper) {
    // A null result from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindStateInFreeSerialCollectionItemMapper(stateInBadgeMapper, extraBadgeMapper, ageRestrictionTypeMapper));
  }
}
