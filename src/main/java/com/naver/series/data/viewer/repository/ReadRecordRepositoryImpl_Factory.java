/*
 * Produces ReadRecordRepositoryImpl from the API service, a ReadRecordCacheDAO, a device id source
 * and three request and cache mappers. The providers are stored at construction and resolved only
 * inside get. get passes them in order to newInstance and on to the repository constructor. Scope
 * metadata is empty and no repository is stored here, so each get gives a new one.
 */
package com.naver.series.data.viewer.repository;

import com.naver.series.core.database.readrecord.ReadRecordCacheDAO;
import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.viewer.common.CacheToReadRecordItemRequestMapper;
import com.naver.series.data.mapper.viewer.common.ReadRecordCacheEntityMapper;
import com.naver.series.data.mapper.viewer.common.ReadRecordItemRequestMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReadRecordRepositoryImpl_Factory implements Factory<ReadRecordRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<ReadRecordCacheDAO> cacheDaoProvider;

  // Unlike the other fields, this one drops the Provider suffix. It is a Provider of
  // DeviceIdProvider, so deviceIdProvider.get() returns the DeviceIdProvider object that
  // newInstance receives under the same name.
  private final Provider<DeviceIdProvider> deviceIdProvider;

  // Three distinct mapper types are resolved fourth to sixth in get: ReadRecordItemRequestMapper,
  // ReadRecordCacheEntityMapper and CacheToReadRecordItemRequestMapper.
  private final Provider<ReadRecordItemRequestMapper> itemRequestMapperProvider;

  private final Provider<ReadRecordCacheEntityMapper> cacheEntityMapperProvider;

  private final Provider<CacheToReadRecordItemRequestMapper> cacheToItemRequestMapperProvider;

  public ReadRecordRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<ReadRecordCacheDAO> cacheDaoProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<ReadRecordItemRequestMapper> itemRequestMapperProvider,
      Provider<ReadRecordCacheEntityMapper> cacheEntityMapperProvider,
      Provider<CacheToReadRecordItemRequestMapper> cacheToItemRequestMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.cacheDaoProvider = cacheDaoProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.itemRequestMapperProvider = itemRequestMapperProvider;
    this.cacheEntityMapperProvider = cacheEntityMapperProvider;
    this.cacheToItemRequestMapperProvider = cacheToItemRequestMapperProvider;
  }

  // The six providers are asked in field order on each call. A failure in one stops the rest, and
  // no repository is built.
  @Override public ReadRecordRepositoryImpl get() {
    return newInstance(serviceProvider.get(), cacheDaoProvider.get(), deviceIdProvider.get(), itemRequestMapperProvider.get(), cacheEntityMapperProvider.get(), cacheToItemRequestMapperProvider.get());
  }

  public static ReadRecordRepositoryImpl_Factory create(Provider<SeriesApiService> serviceProvider,
      Provider<ReadRecordCacheDAO> cacheDaoProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<ReadRecordItemRequestMapper> itemRequestMapperProvider,
      Provider<ReadRecordCacheEntityMapper> cacheEntityMapperProvider,
      Provider<CacheToReadRecordItemRequestMapper> cacheToItemRequestMapperProvider) {
    return new ReadRecordRepositoryImpl_Factory(serviceProvider, cacheDaoProvider, deviceIdProvider, itemRequestMapperProvider, cacheEntityMapperProvider, cacheToItemRequestMapperProvider);
  }

  // Here deviceIdProvider is the resolved DeviceIdProvider object, not a Provider wrapper. The
  // method is static, so the name does not refer to the field.
  public static ReadRecordRepositoryImpl newInstance(SeriesApiService service,
      ReadRecordCacheDAO cacheDao, DeviceIdProvider deviceIdProvider,
      ReadRecordItemRequestMapper itemRequestMapper, ReadRecordCacheEntityMapper cacheEntityMapper,
      CacheToReadRecordItemRequestMapper cacheToItemRequestMapper) {
    return new ReadRecordRepositoryImpl(service, cacheDao, deviceIdProvider, itemRequestMapper, cacheEntityMapper, cacheToItemRequestMapper);
  }
}
