/*
 * Supplies TicketViewModel instances to Dagger from a single TicketRepositoryImpl provider. create
 * wraps the provider in a new factory. get asks the provider for a repository on each call and
 * passes it to newInstance, which calls the constructor directly and also serves code that already
 * holds a repository.
 */
package com.naver.series.feature.ticket.vm;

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
public final class TicketViewModel_Factory implements Factory<TicketViewModel> {
  private Provider<TicketRepositoryImpl> repositoryProvider;

  public TicketViewModel_Factory(Provider<TicketRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TicketViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TicketViewModel_Factory create(
      Provider<TicketRepositoryImpl> repositoryProvider) {
    return new TicketViewModel_Factory(repositoryProvider);
  }

  public static TicketViewModel newInstance(TicketRepositoryImpl repository) {
    return new TicketViewModel(repository);
  }
}
