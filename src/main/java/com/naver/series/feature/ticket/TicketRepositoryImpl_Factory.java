/*
 * Builds TicketRepositoryImpl objects from a LegacySeriesApiService. get() casts the raw
 * provider's value to the service type and passes it to internalNewInstance, so each call returns
 * a new repository.
 */
package com.naver.series.feature.ticket;

import com.naver.series.core.network.service.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TicketRepositoryImpl_Factory implements Factory<TicketRepositoryImpl> {
  private Provider serviceProvider;

  public static TicketRepositoryImpl internalNewInstance(LegacySeriesApiService service) {
    return new TicketRepositoryImpl(service);
  }

  @Override
  public TicketRepositoryImpl get() {
    return internalNewInstance((LegacySeriesApiService) serviceProvider.get());
  }
}
