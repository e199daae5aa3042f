/*
 * Dagger factory that builds a DetailMultiPurchaseInfoViewModel around a
 * DetailMultiPurchaseInfoRepository taken from its Provider.
 */
package com.naver.series.my.purchase.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailMultiPurchaseInfoViewModel_Factory implements Factory<DetailMultiPurchaseInfoViewModel> {
  private final Provider<DetailMultiPurchaseInfoRepository> repositoryProvider;

  public DetailMultiPurchaseInfoViewModel_Factory(
      Provider<DetailMultiPurchaseInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DetailMultiPurchaseInfoViewModel get() {
    // Every call creates a new view model and asks the provider for a repository again, so
    // repository sharing follows that provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static DetailMultiPurchaseInfoViewModel_Factory create(
      Provider<DetailMultiPurchaseInfoRepository> repositoryProvider) {
    return new DetailMultiPurchaseInfoViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository.
   */
  public static DetailMultiPurchaseInfoViewModel newInstance(
      DetailMultiPurchaseInfoRepository repository) {
    return new DetailMultiPurchaseInfoViewModel(repository);
  }
}
