/*
 * Supplies TicketCancelViewModel instances to Dagger from one LegacySeriesApiService provider. get
 * asks serviceProvider for a service on every call and passes it to newInstance, which calls the
 * constructor directly. create wraps a provider in a new factory, and newInstance also serves code
 * that already holds a service.
 */
package com.naver.series.feature.ticket.vm;

import com.naver.series.core.network.service.LegacySeriesApiService;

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
public final class TicketCancelViewModel_Factory implements Factory<TicketCancelViewModel> {
  private Provider<LegacySeriesApiService> serviceProvider;

  public TicketCancelViewModel_Factory(Provider<LegacySeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TicketCancelViewModel get() {
    return newInstance(serviceProvider.get());
  }

  public static TicketCancelViewModel_Factory create(
      Provider<LegacySeriesApiService> serviceProvider) {
    return new TicketCancelViewModel_Factory(serviceProvider);
  }

  public static TicketCancelViewModel newInstance(LegacySeriesApiService service) {
    return new TicketCancelViewModel(service);
  }
}
