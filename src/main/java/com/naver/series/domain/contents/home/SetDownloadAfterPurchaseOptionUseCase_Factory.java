/*
 * Supplies SetDownloadAfterPurchaseOptionUseCase objects to Dagger by resolving a
 * MultiPurchaseRepository provider and passing the repository to the use case constructor each
 * time get() runs.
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
public final class SetDownloadAfterPurchaseOptionUseCase_Factory implements Factory<SetDownloadAfterPurchaseOptionUseCase> {
  private Provider<MultiPurchaseRepository> multiPurchaseRepositoryProvider;

  @Override
  public SetDownloadAfterPurchaseOptionUseCase get() {
    // A new use case per call; repository sharing depends on the provider's scope.
    return newInstance(multiPurchaseRepositoryProvider.get());
  }

  public static SetDownloadAfterPurchaseOptionUseCase newInstance(
      MultiPurchaseRepository multiPurchaseRepository) {
    return new SetDownloadAfterPurchaseOptionUseCase(multiPurchaseRepository);
  }
}
