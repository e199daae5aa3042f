/*
 * Dagger factory that builds a PurchaseHistoryViewModel from the PurchaseHistoryRepository its
 * Provider supplies.
 */
package com.naver.series.my.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseHistoryViewModel_Factory implements Factory<PurchaseHistoryViewModel> {
  private final Provider<PurchaseHistoryRepository> repositoryProvider;

  public PurchaseHistoryViewModel_Factory(Provider<PurchaseHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PurchaseHistoryViewModel get() {
    // Every call creates a new view model and asks the provider for a repository each time, so
    // repository sharing follows that provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static PurchaseHistoryViewModel_Factory create(
      Provider<PurchaseHistoryRepository> repositoryProvider) {
    return new PurchaseHistoryViewModel_Factory(repositoryProvider);
  }

  public static PurchaseHistoryViewModel newInstance(PurchaseHistoryRepository repository) {
    return new PurchaseHistoryViewModel(repository);
  }
}
