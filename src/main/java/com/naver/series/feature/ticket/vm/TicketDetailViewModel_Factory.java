/*
 * Supplies TicketDetailViewModel instances to Dagger from two providers, one for
 * TicketRepositoryImpl and one for LegacySeriesApiService. create stores both in a new factory.
 * get pulls one value from each provider on every call and passes them to newInstance, which calls
 * the constructor directly so other code can build the view model without providers.
 */
package com.naver.series.feature.ticket.vm;

import com.naver.series.core.network.service.LegacySeriesApiService;
import com.naver.series.feature.ticket.TicketRepositoryImpl;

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
public final class TicketDetailViewModel_Factory implements Factory<TicketDetailViewModel> {
  private Provider<TicketRepositoryImpl> implProvider;

  private Provider<LegacySeriesApiService> serviceProvider;

  public TicketDetailViewModel_Factory(Provider<TicketRepositoryImpl> implProvider,
      Provider<LegacySeriesApiService> serviceProvider) {
    this.implProvider = implProvider;
    this.serviceProvider = serviceProvider;
  }

  public static TicketDetailViewModel_Factory create(Provider<TicketRepositoryImpl> implProvider,
      Provider<LegacySeriesApiService> serviceProvider) {
    return new TicketDetailViewModel_Factory(implProvider, serviceProvider);
  }

  @Override
  public TicketDetailViewModel get() {
    // Each call asks both providers again, so whether two view models share a repository or
    // service depends on how those providers are scoped, not on this factory.
    return newInstance(implProvider.get(), serviceProvider.get());
  }

  public static TicketDetailViewModel newInstance(TicketRepositoryImpl impl,
      LegacySeriesApiService service) {
    return new TicketDetailViewModel(impl, service);
  }
}
