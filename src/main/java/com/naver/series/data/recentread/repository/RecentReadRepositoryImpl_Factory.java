/*
 * Assembles RecentReadRepositoryImpl from seventeen dependencies: the API service, the device ID
 * provider and the service clock; three DAOs plus the Room database itself; a single-entry TTL
 * cache; eight mappers; and the RecentReadMerger. get() resolves every provider once per call, in
 * field order, and newInstance forwards the seventeen values by position to the constructor. A new
 * repository is created on each get(), so sharing one instance depends on the component applying
 * the singleton scope recorded in the annotation. The final provider fields are the only state.
 */
package com.naver.series.data.recentread.repository;

import androidx.room.RoomDatabase;

import com.naver.series.core.database.locker.RecentReadDao;
import com.naver.series.core.database.readrecord.ReadRecordCacheDAO;
import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.common.cache.SingleEntryTTLCache;
import com.naver.series.data.mapper.contents.ContentsListMapper;
import com.naver.series.data.mapper.recentread.NewsContentsBannerMapper;
import com.naver.series.data.mapper.recentread.ReadRecordItemRequestMapper;
import com.naver.series.data.mapper.recentread.RecentOpenContentsEntityMapper;
import com.naver.series.data.mapper.recentread.RecentReadContentsBackfillMapper;
import com.naver.series.data.mapper.recentread.RecentReadContentsBackfillUpdateMapper;
import com.naver.series.data.mapper.recentread.RecentReadMapper;
import com.naver.series.data.mapper.viewer.common.ReadRecordCacheEntityMapper;
import com.naver.series.domain.repository.recentread.RecentReadMerger;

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
public final class RecentReadRepositoryImpl_Factory implements Factory<RecentReadRepositoryImpl> {
  // The fields, the constructor parameters and both argument lists all follow the same order.
  // Adding a dependency means inserting it at the same position in the field list, both parameter
  // lists and both argument lists.
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<ContentsListMapper> contentsListMapperProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<LockerUserRecentReadContentsDao> contentsDaoProvider;

  private final Provider<ReadRecordCacheDAO> readRecordCacheDaoProvider;

  private final Provider<ReadRecordCacheEntityMapper> readRecordCacheEntityMapperProvider;

  private final Provider<ReadRecordItemRequestMapper> readRecordItemRequestMapperProvider;

  private final Provider<RecentOpenContentsEntityMapper> recentOpenContentsEntityMapperProvider;

  private final Provider<RecentReadDao> recentReadDaoProvider;

  private final Provider<RecentReadMapper> recentReadMapperProvider;

  private final Provider<RecentReadMerger> recentReadMergerProvider;

  // The Room database object is injected in addition to the three DAOs, which gives the repository
  // the RoomDatabase API itself and not only the DAO methods.
  private final Provider<RoomDatabase> databaseProvider;

  private final Provider<RecentReadContentsBackfillMapper> backfillMapperProvider;

  private final Provider<RecentReadContentsBackfillUpdateMapper> backfillUpdateMapperProvider;

  private final Provider<NewsContentsBannerMapper> newsContentsBannerMapperProvider;

  // The clock is injected and not read from the system, so the repository uses whatever time
  // source the component binds to ServiceClock.
  private final Provider<ServiceClock> serviceClockProvider;

  // The cache is an injected dependency. Its lifetime therefore follows how the component binds
  // SingleEntryTTLCache, not how often this factory creates repositories.
  private final Provider<SingleEntryTTLCache> ttlCacheProvider;

  public RecentReadRepositoryImpl_Factory(Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<ContentsListMapper> contentsListMapperProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<LockerUserRecentReadContentsDao> contentsDaoProvider,
      Provider<ReadRecordCacheDAO> readRecordCacheDaoProvider,
      Provider<ReadRecordCacheEntityMapper> readRecordCacheEntityMapperProvider,
      Provider<ReadRecordItemRequestMapper> readRecordItemRequestMapperProvider,
      Provider<RecentOpenContentsEntityMapper> recentOpenContentsEntityMapperProvider,
      Provider<RecentReadDao> recentReadDaoProvider,
      Provider<RecentReadMapper> recentReadMapperProvider,
      Provider<RecentReadMerger> recentReadMergerProvider, Provider<RoomDatabase> databaseProvider,
      Provider<RecentReadContentsBackfillMapper> backfillMapperProvider,
      Provider<RecentReadContentsBackfillUpdateMapper> backfillUpdateMapperProvider,
      Provider<NewsContentsBannerMapper> newsContentsBannerMapperProvider,
      Provider<ServiceClock> serviceClockProvider,
      Provider<SingleEntryTTLCache> ttlCacheProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.contentsListMapperProvider = contentsListMapperProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.contentsDaoProvider = contentsDaoProvider;
    this.readRecordCacheDaoProvider = readRecordCacheDaoProvider;
    this.readRecordCacheEntityMapperProvider = readRecordCacheEntityMapperProvider;
    this.readRecordItemRequestMapperProvider = readRecordItemRequestMapperProvider;
    this.recentOpenContentsEntityMapperProvider = recentOpenContentsEntityMapperProvider;
    this.recentReadDaoProvider = recentReadDaoProvider;
    this.recentReadMapperProvider = recentReadMapperProvider;
    this.recentReadMergerProvider = recentReadMergerProvider;
    this.databaseProvider = databaseProvider;
    this.backfillMapperProvider = backfillMapperProvider;
    this.backfillUpdateMapperProvider = backfillUpdateMapperProvider;
    this.newsContentsBannerMapperProvider = newsContentsBannerMapperProvider;
    this.serviceClockProvider = serviceClockProvider;
    this.ttlCacheProvider = ttlCacheProvider;
  }

  @Override
  public RecentReadRepositoryImpl get() {
    // All seventeen providers are called on each get(), left to right. If one throws, for example
    // the database provider, the remaining calls are skipped and no repository is built.
    return newInstance(seriesApiServiceProvider.get(), contentsListMapperProvider.get(), deviceIdProvider.get(), contentsDaoProvider.get(), readRecordCacheDaoProvider.get(), readRecordCacheEntityMapperProvider.get(), readRecordItemRequestMapperProvider.get(), recentOpenContentsEntityMapperProvider.get(), recentReadDaoProvider.get(), recentReadMapperProvider.get(), recentReadMergerProvider.get(), databaseProvider.get(), backfillMapperProvider.get(), backfillUpdateMapperProvider.get(), newsContentsBannerMapperProvider.get(), serviceClockProvider.get(), ttlCacheProvider.get());
  }

  // A direct construction path for callers that already hold all seventeen dependencies. It
  // performs no checks and only forwards them.
  public static RecentReadRepositoryImpl newInstance(SeriesApiService seriesApiService,
      ContentsListMapper contentsListMapper, DeviceIdProvider deviceIdProvider,
      LockerUserRecentReadContentsDao contentsDao, ReadRecordCacheDAO readRecordCacheDao,
      ReadRecordCacheEntityMapper readRecordCacheEntityMapper,
      ReadRecordItemRequestMapper readRecordItemRequestMapper,
      RecentOpenContentsEntityMapper recentOpenContentsEntityMapper, RecentReadDao recentReadDao,
      RecentReadMapper recentReadMapper, RecentReadMerger recentReadMerger, RoomDatabase database,
      RecentReadContentsBackfillMapper backfillMapper,
      RecentReadContentsBackfillUpdateMapper backfillUpdateMapper,
      NewsContentsBannerMapper newsContentsBannerMapper, ServiceClock serviceClock,
      SingleEntryTTLCache ttlCache) {
    // This call is positional, so its order must match the RecentReadRepositoryImpl constructor
    // exactly. Because all seventeen parameter types differ, the compiler rejects any reordering.
    return new RecentReadRepositoryImpl(seriesApiService, contentsListMapper, deviceIdProvider, contentsDao, readRecordCacheDao, readRecordCacheEntityMapper, readRecordItemRequestMapper, recentOpenContentsEntityMapper, recentReadDao, recentReadMapper, recentReadMerger, database, backfillMapper, backfillUpdateMapper, newsContentsBannerMapper, serviceClock, ttlCache);
  }
}
