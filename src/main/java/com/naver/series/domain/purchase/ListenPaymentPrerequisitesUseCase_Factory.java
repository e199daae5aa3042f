/*
 * Dagger factory for ListenPaymentPrerequisitesUseCase: get() fetches a PurchaseRepository from
 * the provider and passes it to newInstance, which calls the constructor and returns a new use
 * case each time get() runs.
 */
package com.naver.series.domain.purchase;

import com.naver.series.domain.repository.purchase.PurchaseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListenPaymentPrerequisitesUseCase_Factory implements Factory<ListenPaymentPrerequisitesUseCase> {
  private Provider<PurchaseRepository> repositoryProvider;

  @Override
  public ListenPaymentPrerequisitesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ListenPaymentPrerequisitesUseCase newInstance(PurchaseRepository repository) {
    return new ListenPaymentPrerequisitesUseCase(repository);
  }
}
