/*
 * Constructs a MultiPurchaseViewModel from a MultiPurchaseRepository, reading the repository
 * provider once per get, so each view model receives whatever instance the repository binding
 * yields, a shared one if it is scoped.
 */
package com.naver.series.end.download.viewmodel;

import com.naver.series.end.download.repository.MultiPurchaseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiPurchaseViewModel_Factory implements Factory<MultiPurchaseViewModel> {
  private final Provider<MultiPurchaseRepository> repositoryProvider;

  public MultiPurchaseViewModel_Factory(Provider<MultiPurchaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MultiPurchaseViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static MultiPurchaseViewModel_Factory create(
      Provider<MultiPurchaseRepository> repositoryProvider) {
    return new MultiPurchaseViewModel_Factory(repositoryProvider);
  }

  /**
   * Used when a repository is already at hand, bypassing the provider.
   */
  public static MultiPurchaseViewModel newInstance(MultiPurchaseRepository repository) {
    return new MultiPurchaseViewModel(repository);
  }
}
