/*
 * Builds MiniNovelCollectionItemMapper for Dagger from three providers: a state-badge mapper, an
 * extra-badge mapper and an age-restriction-type mapper. get resolves all three on each call and
 * passes them, in that fixed order, to the static newInstance, which calls the mapper's
 * constructor. The factory holds only the providers and shares no other state, so each get yields
 * a new mapper built from whatever instances the providers return.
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

/**
 * No scope is recorded, so nothing here limits the mapper to one instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MiniNovelCollectionItemMapper_Factory implements Factory<MiniNovelCollectionItemMapper> {
  private final Provider<StateBadgeMapper> stateBadgeMapperProvider;

  private final Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  private final Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider;

  /**
   * The parameter order here must match both create and the order in which get resolves providers;
   * swapping two providers of different types would fail to compile, so the order is fixed by
   * type.
   */
  public MiniNovelCollectionItemMapper_Factory(Provider<StateBadgeMapper> stateBadgeMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider) {
    this.stateBadgeMapperProvider = stateBadgeMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
    this.ageRestrictionTypeMapperProvider = ageRestrictionTypeMapperProvider;
  }

  @Override
  public MiniNovelCollectionItemMapper get() {
    // All three providers are resolved before construction, so a failure in any of them stops the
    // mapper from being built.
    return newInstance(stateBadgeMapperProvider.get(), extraBadgeMapperProvider.get(), ageRestrictionTypeMapperProvider.get());
  }

  public static MiniNovelCollectionItemMapper_Factory create(
      Provider<StateBadgeMapper> stateBadgeMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider) {
    return new MiniNovelCollectionItemMapper_Factory(stateBadgeMapperProvider, extraBadgeMapperProvider, ageRestrictionTypeMapperProvider);
  }

  /**
   * Static shortcut that builds the mapper directly from already-resolved mappers, bypassing the
   * providers.
   */
  public static MiniNovelCollectionItemMapper newInstance(StateBadgeMapper stateBadgeMapper,
      ExtraBadgeMapper extraBadgeMapper, AgeRestrictionTypeMapper ageRestrictionTypeMapper) {
    return new MiniNovelCollectionItemMapper(stateBadgeMapper, extraBadgeMapper, ageRestrictionTypeMapper);
  }
}
