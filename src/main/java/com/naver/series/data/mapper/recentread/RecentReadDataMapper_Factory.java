/*
 * Builds RecentReadDataMapper for Dagger from a single RecentReadTabMapper dependency. get()
 * resolves the stored provider and passes the result to the static newInstance(), which calls the
 * constructor.
 */
package com.naver.series.data.mapper.recentread;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecentReadDataMapper_Factory implements Factory<RecentReadDataMapper> {
  private final Provider<RecentReadTabMapper> recentReadTabMapperProvider;

  public RecentReadDataMapper_Factory(
      Provider<RecentReadTabMapper> recentReadTabMapperProvider) {
    this.recentReadTabMapperProvider = recentReadTabMapperProvider;
  }

  @Override
  public RecentReadDataMapper get() {
    // The tab mapper provider is queried anew on every call, and a new data mapper is returned
    // each time.
    return newInstance(recentReadTabMapperProvider.get());
  }

  public static RecentReadDataMapper newInstance(RecentReadTabMapper recentReadTabMapper) {
    return new RecentReadDataMapper(recentReadTabMapper);
  }
}
