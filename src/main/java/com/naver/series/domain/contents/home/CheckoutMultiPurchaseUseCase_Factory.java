/*
 * Supplies CheckoutMultiPurchaseUseCase with the two repositories it needs: a
 * MultiPurchaseRepository and a StaticUrlRepository. The factory keeps one provider for each and
 * resolves both at every get(). It then delegates to newInstance, which passes them to the
 * constructor in the same order.
 */
package com.naver.series.domain.contents.home;

import com.naver.series.domain.repository.common.StaticUrlRepository;
import com.naver.series.domain.repository.purchase.MultiPurchaseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutMultiPurchaseUseCase_Factory implements Factory<CheckoutMultiPurchaseUseCase> {
  private final Provider<MultiPurchaseRepository> multiPurchaseRepositoryProvider;

  private final Provider<StaticUrlRepository> staticUrlRepositoryProvider;

  public CheckoutMultiPurchaseUseCase_Factory(
      Provider<MultiPurchaseRepository> multiPurchaseRepositoryProvider,
      Provider<StaticUrlRepository> staticUrlRepositoryProvider) {
    this.multiPurchaseRepositoryProvider = multiPurchaseRepositoryProvider;
    this.staticUrlRepositoryProvider = staticUrlRepositoryProvider;
  }

  @Override
  public CheckoutMultiPurchaseUseCase get() {
    // The argument order must match the newInstance signature: the multi-purchase repository
    // first, the static URL repository second. Swapping them would not compile, because the types
    // differ.
    return newInstance(multiPurchaseRepositoryProvider.get(), staticUrlRepositoryProvider.get());
  }

  public static CheckoutMultiPurchaseUseCase newInstance(MultiPurchaseRepository multiPurchaseRepository,
      StaticUrlRepository staticUrlRepository) {
    return new CheckoutMultiPurchaseUseCase(multiPurchaseRepository, staticUrlRepository);
  }
}
