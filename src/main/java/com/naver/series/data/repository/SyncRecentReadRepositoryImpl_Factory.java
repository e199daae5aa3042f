/*
 * Dagger factory for SyncRecentReadRepositoryImpl. It holds eight providers: the series API
 * service, the recent-read cache DAO, two recent-read mappers, a device ID provider, the user meta
 * DAO and two user meta mappers. Each get() resolves every provider once and hands the results, in
 * constructor order, to newInstance(), which builds a new repository. No scope is recorded, and
 * the factory keeps no built instance, so every get() yields a separate repository.
 */
package com.naver.series.data.repository;

import com.naver.series.core.database.recentread.RecentReadCacheDAO;
import com.naver.series.core.device.id.DeviceIDProvider;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.recentread.RecentReadCacheMapper;
import com.naver.series.data.mapper.recentread.RecentReadContentsMapper;
import com.naver.series.data.mapper.usermeta.UserMetaEntityMapper;
import com.naver.series.data.mapper.usermeta.UserMetaMapper;
import com.naver.series.repository.database.user.UserMetaDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata means no scope annotation is recorded for this repository binding, and
 * empty qualifier metadata means none of the eight dependencies carries a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SyncRecentReadRepositoryImpl_Factory implements Factory<SyncRecentReadRepositoryImpl> {
  // Each field wraps one constructor dependency; they are only read in get(), so a provider that
  // fails surfaces there rather than at factory construction.
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<RecentReadCacheDAO> recentReadCacheDaoProvider;

  private final Provider<RecentReadCacheMapper> recentReadCacheMapperProvider;

  private final Provider<RecentReadContentsMapper> recentReadContentsMapperProvider;

  // Despite the Provider suffix, this field supplies a DeviceIDProvider object, which is itself
  // passed to the repository as the deviceIdProvider argument.
  private final Provider<DeviceIDProvider> deviceIdProvider;

  private final Provider<UserMetaDao> userMetaDaoProvider;

  private final Provider<UserMetaMapper> userMetaMapperProvider;

  private final Provider<UserMetaEntityMapper> userMetaEntityMapperProvider;

  // Only stores the providers; no get() is called here, so creating the factory does not force any
  // dependency to be built.
  public SyncRecentReadRepositoryImpl_Factory(Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<RecentReadCacheDAO> recentReadCacheDaoProvider,
      Provider<RecentReadCacheMapper> recentReadCacheMapperProvider,
      Provider<RecentReadContentsMapper> recentReadContentsMapperProvider,
      Provider<DeviceIDProvider> deviceIdProvider, Provider<UserMetaDao> userMetaDaoProvider,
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

  // Calls each of the eight providers once, left to right (API service, cache DAO, cache mapper,
  // contents mapper, device ID provider, user meta DAO, user meta mapper, user meta entity
  // mapper), then constructs the repository from those values. Reordering these calls would change
  // the order in which dependencies are built, and any exception from a provider stops
  // construction.
  @Override
  public SyncRecentReadRepositoryImpl get() {
    return newInstance(seriesApiServiceProvider.get(), recentReadCacheDaoProvider.get(), recentReadCacheMapperProvider.get(), recentReadContentsMapperProvider.get(), deviceIdProvider.get(), userMetaDaoProvider.get(), userMetaMapperProvider.get(), userMetaEntityMapperProvider.get());
  }

  // Static alternative to the constructor that wraps the same eight providers in a new factory;
  // nothing is shared between factories made this way.
  public static SyncRecentReadRepositoryImpl_Factory create(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<RecentReadCacheDAO> recentReadCacheDaoProvider,
      Provider<RecentReadCacheMapper> recentReadCacheMapperProvider,
      Provider<RecentReadContentsMapper> recentReadContentsMapperProvider,
      Provider<DeviceIDProvider> deviceIdProvider, Provider<UserMetaDao> userMetaDaoProvider,
      Provider<UserMetaMapper> userMetaMapperProvider,
      Provider<UserMetaEntityMapper> userMetaEntityMapperProvider) {
    return new SyncRecentReadRepositoryImpl_Factory(seriesApiServiceProvider, recentReadCacheDaoProvider, recentReadCacheMapperProvider, recentReadContentsMapperProvider, deviceIdProvider, userMetaDaoProvider, userMetaMapperProvider, userMetaEntityMapperProvider);
  }

  // Parameters are positional and mirror SyncRecentReadRepositoryImpl's constructor; adding or
  // reordering a repository dependency requires matching changes here, in get(), in create() and
  // in the fields.
  public static SyncRecentReadRepositoryImpl newInstance(SeriesApiService seriesApiService,
      RecentReadCacheDAO recentReadCacheDao, RecentReadCacheMapper recentReadCacheMapper,
      RecentReadContentsMapper recentReadContentsMapper, DeviceIDProvider deviceIdProvider,
      UserMetaDao userMetaDao, UserMetaMapper userMetaMapper,
      UserMetaEntityMapper userMetaEntityMapper) {
    return new SyncRecentReadRepositoryImpl(seriesApiService, recentReadCacheDao, recentReadCacheMapper, recentReadContentsMapper, deviceIdProvider, userMetaDao, userMetaMapper, userMetaEntityMapper);
  }
}
