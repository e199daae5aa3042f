/*
 * Supplies PutMultiPurchaseEventUseCase objects to Dagger by resolving a MultiPurchaseRepository
 * provider and passing the repository to the use case constructor each time get() runs.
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
public final class PutMultiPurchaseEventUseCase_Factory implements Factory<PutMultiPurchaseEventUseCase> {
  private Provider<MultiPurchaseRepository> multiPurchaseRepositoryProvider;

  @Override
  public PutMultiPurchaseEventUseCase get() {
    // A new use case is made per call; only the provider decides whether the repository is shared.
    return newInstance(multiPurchaseRepositoryProvider.get());
  }

  public static PutMultiPurchaseEventUseCase newInstance(
      MultiPurchaseRepository multiPurchaseRepository) {
    return new PutMultiPurchaseEventUseCase(multiPurchaseRepository);
  }
}
