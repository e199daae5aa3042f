/*
 * Builds ListenMultiPurchaseEventUseCase instances around the MultiPurchaseRepository obtained
 * from the injected provider.
 */
package com.naver.series.domain.contents.home;

import com.naver.series.domain.repository.purchase.MultiPurchaseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListenMultiPurchaseEventUseCase_Factory implements Factory<ListenMultiPurchaseEventUseCase> {
  private final Provider<MultiPurchaseRepository> repositoryProvider;

  public ListenMultiPurchaseEventUseCase_Factory(
      Provider<MultiPurchaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListenMultiPurchaseEventUseCase get() {
    // Each call asks the provider again and constructs a fresh use case. Two results of get() are
    // therefore separate use case objects, even when the provider hands back the same repository.
    return newInstance(repositoryProvider.get());
  }

  public static ListenMultiPurchaseEventUseCase newInstance(MultiPurchaseRepository repository) {
    return new ListenMultiPurchaseEventUseCase(repository);
  }
}
