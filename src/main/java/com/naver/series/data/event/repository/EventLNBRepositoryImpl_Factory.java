/*
 * Supplies EventLNBRepositoryImpl for Dagger from a SeriesApiService plus the menu and banner
 * mappers, and puts off every lookup until get() is called. get() pulls the three dependencies
 * from their providers and delegates to newInstance, which calls the repository constructor.
 */
package com.naver.series.data.event.repository;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.event.EventLNBBannerMapper;
import com.naver.series.data.mapper.event.EventLNBMenuMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here as metadata. The factory holds no instance, so whether
 * a single repository is reused depends on how the factory is wrapped.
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
public final class EventLNBRepositoryImpl_Factory implements Factory<EventLNBRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<EventLNBMenuMapper> eventLNBMenuMapperProvider;

  private final Provider<EventLNBBannerMapper> eventLNBBannerMapperProvider;

  public EventLNBRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<EventLNBMenuMapper> eventLNBMenuMapperProvider,
      Provider<EventLNBBannerMapper> eventLNBBannerMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.eventLNBMenuMapperProvider = eventLNBMenuMapperProvider;
    this.eventLNBBannerMapperProvider = eventLNBBannerMapperProvider;
  }

  @Override
  public EventLNBRepositoryImpl get() {
    // Providers are queried in argument order, the menu mapper before the banner mapper. A failure
    // in any one of them stops construction.
    return newInstance(serviceProvider.get(), eventLNBMenuMapperProvider.get(), eventLNBBannerMapperProvider.get());
  }

  public static EventLNBRepositoryImpl newInstance(SeriesApiService service,
      EventLNBMenuMapper eventLNBMenuMapper, EventLNBBannerMapper eventLNBBannerMapper) {
    return new EventLNBRepositoryImpl(service, eventLNBMenuMapper, eventLNBBannerMapper);
  }
}
