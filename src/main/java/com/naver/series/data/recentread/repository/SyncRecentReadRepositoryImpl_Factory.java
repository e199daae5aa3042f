/*
 * Builds SyncRecentReadRepositoryImpl from eight dependencies: the API service and the device ID
 * provider, the recent-read cache DAO and the user meta DAO, and four mappers for recent-read
 * cache, recent-read contents and user meta data. get() resolves all eight providers on each call,
 * in field order, and newInstance passes them by position to the constructor. Each get() produces
 * a new repository, so keeping one per component relies on the singleton scope recorded in the
 * annotation.
 */
package com.naver.series.data.recentread.repository;

import com.naver.series.core.database.recentread.RecentReadCacheDAO;
import com.naver.series.core.database.user.UserMetaDao;
import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.recentread.RecentReadCacheMapper;
import com.naver.series.data.mapper.recentread.RecentReadContentsMapper;
import com.naver.series.data.mapper.usermeta.UserMetaEntityMapper;
import com.naver.series.data.mapper.usermeta.UserMetaMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncRecentReadRepositoryImpl_Factory implements Factory<SyncRecentReadRepositoryImpl> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<RecentReadCacheDAO> recentReadCacheDaoProvider;

  private final Provider<RecentReadCacheMapper> recentReadCacheMapperProvider;

  private final Provider<RecentReadContentsMapper> recentReadContentsMapperProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<UserMetaDao> userMetaDaoProvider;

  // The two user-meta mappers have distinct types, so the compiler keeps them from being swapped
  // if the argument order changes.
  private final Provider<UserMetaMapper> userMetaMapperProvider;

  private final Provider<UserMetaEntityMapper> userMetaEntityMapperProvider;

  public SyncRecentReadRepositoryImpl_Factory(Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<RecentReadCacheDAO> recentReadCacheDaoProvider,
      Provider<RecentReadCacheMapper> recentReadCacheMapperProvider,
      Provider<RecentReadContentsMapper> recentReadContentsMapperProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<UserMetaDao> userMetaDaoProvider,
      Provider<UserMetaMapper> userMetaMapperProvider,
      Provider<UserMetaEntityMapper> userMetaEntityMapperProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.recentReadCacheDaoProvider = recentReadCacheDaoProvider;
    this.recentReadCacheMapperProvider = recentReadCacheMapperProvider;
    this.recentReadContentsMapperProvider = recentReadContentsMapperProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.userMetaDaoProvider = userMetaDaoProvider;
    this.userMetaMapperProvider = userMetaMapperProvider;
    this.userMetaEntityMapperProvider = userMetaEntityMapperProvider;
  }

  @Override
  public SyncRecentReadRepositoryImpl get() {
    // The provider calls run left to right, so the API service is resolved first and the user meta
    // entity mapper last. An exception from any provider leaves the later ones uncalled and no
    // repository built.
    return newInstance(seriesApiServiceProvider.get(), recentReadCacheDaoProvider.get(), recentReadCacheMapperProvider.get(), recentReadContentsMapperProvider.get(), deviceIdProvider.get(), userMetaDaoProvider.get(), userMetaMapperProvider.get(), userMetaEntityMapperProvider.get());
  }

  // The parameter order must match the repository constructor. A new dependency has to be added
  // here and in the fields, the constructor and get(), at the same position each time.
  public static SyncRecentReadRepositoryImpl newInstance(SeriesApiService seriesApiService,
      RecentReadCacheDAO recentReadCacheDao, RecentReadCacheMapper recentReadCacheMapper,
      RecentReadContentsMapper recentReadContentsMapper, DeviceIdProvider deviceIdProvider,
      UserMetaDao userMetaDao, UserMetaMapper userMetaMapper,
      UserMetaEntityMapper userMetaEntityMapper) {
    return new SyncRecentReadRepositoryImpl(seriesApiService, recentReadCacheDao, recentReadCacheMapper, recentReadContentsMapper, deviceIdProvider, userMetaDao, userMetaMapper, userMetaEntityMapper);
  }
}
