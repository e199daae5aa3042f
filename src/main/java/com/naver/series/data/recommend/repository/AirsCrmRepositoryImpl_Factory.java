/*
 * Builds AirsCrmRepositoryImpl by pulling an API service, a feed-item mapper and a recent-read DAO
 * from three providers and passing them to the repository constructor. get() resolves the
 * providers in field order and hands the values to the static newInstance, which callers can also
 * use directly with ready-made arguments.
 */
package com.naver.series.data.recommend.repository;

import com.naver.series.core.database.locker.RecentReadDao;
import com.naver.series.core.network.service.LegacySeriesApiService;
import com.naver.series.data.mapper.recommend.RecommendFeedItemMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is only recorded as metadata, and get() builds a fresh repository on every
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AirsCrmRepositoryImpl_Factory implements Factory<AirsCrmRepositoryImpl> {
  private Provider<LegacySeriesApiService> serviceProvider;

  private Provider<RecommendFeedItemMapper> mapperProvider;

  private Provider<RecentReadDao> daoProvider;

  @Override
  public AirsCrmRepositoryImpl get() {
    return newInstance(serviceProvider.get(), mapperProvider.get(), daoProvider.get());
  }

  public static AirsCrmRepositoryImpl newInstance(LegacySeriesApiService service,
      RecommendFeedItemMapper mapper, RecentReadDao dao) {
    return new AirsCrmRepositoryImpl(service, mapper, dao);
  }
}
