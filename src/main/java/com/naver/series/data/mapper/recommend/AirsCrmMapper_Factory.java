/*
 * Supplies AirsCrmMapper objects to Dagger's graph. get() asks one provider for a
 * PassPaybackMapper and another for a ResponsiveItemToItemMapper, then passes both to newInstance,
 * which calls the constructor with them in that order.
 */
package com.naver.series.data.mapper.recommend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope marker leaves this binding unscoped, so every get() yields a new AirsCrmMapper
 * rather than a shared one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirsCrmMapper_Factory implements Factory<AirsCrmMapper> {
  private final Provider<PassPaybackMapper> passPaybackMapperProvider;

  private final Provider<ResponsiveItemToItemMapper> responsiveItemToItemMapperProvider;

  public AirsCrmMapper_Factory(Provider<PassPaybackMapper> passPaybackMapperProvider,
      Provider<ResponsiveItemToItemMapper> responsiveItemToItemMapperProvider) {
    this.passPaybackMapperProvider = passPaybackMapperProvider;
    this.responsiveItemToItemMapperProvider = responsiveItemToItemMapperProvider;
  }

  @Override
  public AirsCrmMapper get() {
    return newInstance(passPaybackMapperProvider.get(), responsiveItemToItemMapperProvider.get());
  }

  public static AirsCrmMapper newInstance(PassPaybackMapper passPaybackMapper,
      ResponsiveItemToItemMapper responsiveItemToItemMapper) {
    return new AirsCrmMapper(passPaybackMapper, responsiveItemToItemMapper);
  }
}
