/*
 * Builds RankingRepositoryImpl instances for Dagger from a SeriesApiService, a
 * RankingContentsMapper and a ServiceTypeToStringMapper taken from their providers. get() resolves
 * the providers and delegates to newInstance, which callers can also use directly with ready-made
 * dependencies.
 */
package com.naver.series.data.home.ranking;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.ranking.RankingContentsMapper;
import com.naver.series.data.mapper.servicetype.ServiceTypeToStringMapper;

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
public final class RankingRepositoryImpl_Factory implements Factory<RankingRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<RankingContentsMapper> mapperProvider;

  private Provider<ServiceTypeToStringMapper> serviceTypeMapperProvider;

  @Override
  public RankingRepositoryImpl get() {
    // Each call asks every provider once, left to right, and returns a new repository; nothing is
    // cached in this class despite the singleton scope metadata.
    return newInstance(serviceProvider.get(), mapperProvider.get(), serviceTypeMapperProvider.get());
  }

  public static RankingRepositoryImpl newInstance(SeriesApiService service,
      RankingContentsMapper mapper, ServiceTypeToStringMapper serviceTypeMapper) {
    return new RankingRepositoryImpl(service, mapper, serviceTypeMapper);
  }
}
