/*
 * Builds RecentReadContentsDataSource instances from two runtime values, a login user id and a
 * service type, plus six dependencies resolved from the graph. The factory keeps one Provider per
 * dependency. get pulls a value from each provider at call time and hands everything to
 * newInstance, which calls the constructor in its fixed argument order. Because two arguments come
 * from the caller, the class offers no no-argument get. The assisted factory adapter reaches it by
 * calling get with both values.
 */
package com.naver.series.locker.recentread;

import com.naver.series.core.database.recentread.RecentReadDataAccess;
import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper;
import com.naver.series.data.mapper.recentread.RecentReadEntityForDatabaseMapper;
import com.naver.series.data.mapper.recentread.RecentReadMapper;
import com.naver.series.data.mapper.recentread.UnreadVolumeMapper;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentReadContentsDataSource_Factory {
  /**
   * Providers are stored rather than instances, so each dependency is resolved when get runs.
   * Whether that yields a shared or a fresh object depends on how that dependency is bound.
   */
  private final Provider<LegacySeriesApiService> apiServiceProvider;

  private final Provider<RecentReadDataAccess> recentReadDataAccessProvider;

  private final Provider<RecentReadMapper> recentReadMapperProvider;

  private final Provider<RecentReadEntityForDatabaseMapper> entityForDatabaseMapperProvider;

  private final Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider;

  private final Provider<UnreadVolumeMapper> unreadVolumeMapperProvider;

  public RecentReadContentsDataSource_Factory(Provider<LegacySeriesApiService> apiServiceProvider,
      Provider<RecentReadDataAccess> recentReadDataAccessProvider,
      Provider<RecentReadMapper> recentReadMapperProvider,
      Provider<RecentReadEntityForDatabaseMapper> entityForDatabaseMapperProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider,
      Provider<UnreadVolumeMapper> unreadVolumeMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.recentReadDataAccessProvider = recentReadDataAccessProvider;
    this.recentReadMapperProvider = recentReadMapperProvider;
    this.entityForDatabaseMapperProvider = entityForDatabaseMapperProvider;
    this.ageRestrictionTypeMapperProvider = ageRestrictionTypeMapperProvider;
    this.unreadVolumeMapperProvider = unreadVolumeMapperProvider;
  }

  public static RecentReadContentsDataSource_Factory create(
      Provider<LegacySeriesApiService> apiServiceProvider,
      Provider<RecentReadDataAccess> recentReadDataAccessProvider,
      Provider<RecentReadMapper> recentReadMapperProvider,
      Provider<RecentReadEntityForDatabaseMapper> entityForDatabaseMapperProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider,
      Provider<UnreadVolumeMapper> unreadVolumeMapperProvider) {
    return new RecentReadContentsDataSource_Factory(apiServiceProvider, recentReadDataAccessProvider, recentReadMapperProvider, entityForDatabaseMapperProvider, ageRestrictionTypeMapperProvider, unreadVolumeMapperProvider);
  }

  /**
   * The runtime arguments come first and the six injected ones follow. The order must match the
   * data source constructor exactly, because every argument is positional.
   */
  public static RecentReadContentsDataSource newInstance(String loginUserId, ServiceType serviceType,
      LegacySeriesApiService apiService, RecentReadDataAccess recentReadDataAccess,
      RecentReadMapper recentReadMapper, RecentReadEntityForDatabaseMapper entityForDatabaseMapper,
      AgeRestrictionTypeMapper ageRestrictionTypeMapper, UnreadVolumeMapper unreadVolumeMapper) {
    return new RecentReadContentsDataSource(loginUserId, serviceType, apiService, recentReadDataAccess, recentReadMapper, entityForDatabaseMapper, ageRestrictionTypeMapper, unreadVolumeMapper);
  }

  /**
   * Resolves all six providers on every call, in field order, so two calls always give two
   * distinct data sources even when the providers return the same mapper objects.
   */
  public RecentReadContentsDataSource get(String loginUserId, ServiceType serviceType) {
    return newInstance(loginUserId, serviceType, apiServiceProvider.get(), recentReadDataAccessProvider.get(), recentReadMapperProvider.get(), entityForDatabaseMapperProvider.get(), ageRestrictionTypeMapperProvider.get(), unreadVolumeMapperProvider.get());
  }
}
