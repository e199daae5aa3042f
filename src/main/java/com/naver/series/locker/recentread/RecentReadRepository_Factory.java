/*
 * Supplies RecentReadRepository, handing it the data-source assisted factory rather than a
 * ready-made data source. The ScopeMetadata records a Singleton scope, so the component caches the
 * first result and this factory normally runs once per component.
 */
package com.naver.series.locker.recentread;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecentReadRepository_Factory implements Factory<RecentReadRepository> {
  private final Provider<RecentReadContentsDataSource.DataSourceAssistedFactory> dataSourceFactoryProvider;

  public RecentReadRepository_Factory(
      Provider<RecentReadContentsDataSource.DataSourceAssistedFactory> dataSourceFactoryProvider) {
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  @Override
  public RecentReadRepository get() {
    // Resolves the assisted factory on each call. Repeated calls outside the component's caching
    // would build separate repositories.
    return newInstance(dataSourceFactoryProvider.get());
  }

  public static RecentReadRepository_Factory create(
      Provider<RecentReadContentsDataSource.DataSourceAssistedFactory> dataSourceFactoryProvider) {
    return new RecentReadRepository_Factory(dataSourceFactoryProvider);
  }

  public static RecentReadRepository newInstance(
      RecentReadContentsDataSource.DataSourceAssistedFactory dataSourceFactory) {
    return new RecentReadRepository(dataSourceFactory);
  }
}
