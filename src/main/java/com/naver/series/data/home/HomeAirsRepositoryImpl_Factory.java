/*
 * Creates HomeAirsRepositoryImpl from a SeriesApiService together with a DestinyInfoMapper and a
 * ContentsChurnParticipateMapper. The constructor captures providers for all three, and they are
 * only queried inside get(). get() forwards the results to newInstance, which makes the actual
 * constructor call.
 */
package com.naver.series.data.home;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.home.ContentsChurnParticipateMapper;
import com.naver.series.data.mapper.home.DestinyInfoMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton tag is metadata only, and get() always creates a new repository. Single-instance
 * behavior therefore relies on how this factory is wrapped.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeAirsRepositoryImpl_Factory implements Factory<HomeAirsRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<DestinyInfoMapper> destinyInfoMapperProvider;

  private final Provider<ContentsChurnParticipateMapper> contentsChurnParticipateMapperProvider;

  public HomeAirsRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<DestinyInfoMapper> destinyInfoMapperProvider,
      Provider<ContentsChurnParticipateMapper> contentsChurnParticipateMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.destinyInfoMapperProvider = destinyInfoMapperProvider;
    this.contentsChurnParticipateMapperProvider = contentsChurnParticipateMapperProvider;
  }

  @Override
  public HomeAirsRepositoryImpl get() {
    // Providers are invoked in argument order. If the destiny mapper provider throws, the churn
    // mapper provider is never asked.
    return newInstance(serviceProvider.get(), destinyInfoMapperProvider.get(), contentsChurnParticipateMapperProvider.get());
  }

  public static HomeAirsRepositoryImpl newInstance(SeriesApiService service,
      DestinyInfoMapper destinyInfoMapper,
      ContentsChurnParticipateMapper contentsChurnParticipateMapper) {
    return new HomeAirsRepositoryImpl(service, destinyInfoMapper, contentsChurnParticipateMapper);
  }
}
