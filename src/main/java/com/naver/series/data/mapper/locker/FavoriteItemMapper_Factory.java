/*
 * Builds FavoriteItemMapper instances for Dagger. Its one FavoriteContentsMapper dependency comes
 * from a provider when get() runs and is passed to newInstance.
 */
package com.naver.series.data.mapper.locker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FavoriteItemMapper_Factory implements Factory<FavoriteItemMapper> {
  private Provider<FavoriteContentsMapper> favoriteContentsMapperProvider;

  public FavoriteItemMapper_Factory(Provider<FavoriteContentsMapper> favoriteContentsMapperProvider) {
    this.favoriteContentsMapperProvider = favoriteContentsMapperProvider;
  }

  /**
   * The provider is queried on each call, so whether several mappers share one
   * FavoriteContentsMapper depends on how that provider is bound.
   */
  @Override
  public FavoriteItemMapper get() {
    return newInstance(favoriteContentsMapperProvider.get());
  }

  public static FavoriteItemMapper newInstance(FavoriteContentsMapper favoriteContentsMapper) {
    return new FavoriteItemMapper(favoriteContentsMapper);
  }
}
