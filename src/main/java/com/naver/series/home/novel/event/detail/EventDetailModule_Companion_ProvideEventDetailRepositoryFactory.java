/*
 * Supplies an EventDetailRepository by calling the provideEventDetailRepository method on
 * EventDetailModule's Companion with a SeriesApiService taken from the stored provider. get
 * fetches the service on every call and then delegates to the static provideEventDetailRepository.
 */
package com.naver.series.home.novel.event.detail;

import com.naver.series.repository.remote.SeriesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailModule_Companion_ProvideEventDetailRepositoryFactory implements Factory<EventDetailRepository> {
  private final Provider<SeriesApiService> serviceProvider;

  public EventDetailModule_Companion_ProvideEventDetailRepositoryFactory(
      Provider<SeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EventDetailRepository get() {
    return provideEventDetailRepository(serviceProvider.get());
  }

  public static EventDetailModule_Companion_ProvideEventDetailRepositoryFactory create(
      Provider<SeriesApiService> serviceProvider) {
    return new EventDetailModule_Companion_ProvideEventDetailRepositoryFactory(serviceProvider);
  }

  public static EventDetailRepository provideEventDetailRepository(SeriesApiService service) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message. A null repository therefore never reaches a dependent; the failure surfaces here
    // instead.
    return Preconditions.checkNotNull(EventDetailModule.Companion.provideEventDetailRepository(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
