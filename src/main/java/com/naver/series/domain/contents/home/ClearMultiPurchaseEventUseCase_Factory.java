/*
 * Builds ClearMultiPurchaseEventUseCase instances around a MultiPurchaseRepository supplied
 * through a Dagger Provider, so each request for the use case gets its own object.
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
public final class ClearMultiPurchaseEventUseCase_Factory implements Factory<ClearMultiPurchaseEventUseCase> {
  private final Provider<MultiPurchaseRepository> repositoryProvider;

  public ClearMultiPurchaseEventUseCase_Factory(
      Provider<MultiPurchaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearMultiPurchaseEventUseCase get() {
    // Each call resolves the provider again and constructs a fresh use case. The factory holds no
    // state beyond the provider reference set in the constructor.
    return newInstance(repositoryProvider.get());
  }

  public static ClearMultiPurchaseEventUseCase newInstance(MultiPurchaseRepository repository) {
    return new ClearMultiPurchaseEventUseCase(repository);
  }
}
