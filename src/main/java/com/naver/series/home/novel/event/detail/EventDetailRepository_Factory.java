/*
 * Builds EventDetailRepository objects through their constructor. It gives each one a
 * SeriesApiService read from the stored provider at the time of the get call.
 */
package com.naver.series.home.novel.event.detail;

import com.naver.series.repository.remote.SeriesApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailRepository_Factory implements Factory<EventDetailRepository> {
  private final Provider<SeriesApiService> serviceProvider;

  public EventDetailRepository_Factory(Provider<SeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EventDetailRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static EventDetailRepository_Factory create(Provider<SeriesApiService> serviceProvider) {
    return new EventDetailRepository_Factory(serviceProvider);
  }

  /**
   * Direct construction path for callers that already hold a service.
   */
  public static EventDetailRepository newInstance(SeriesApiService service) {
    return new EventDetailRepository(service);
  }
}
