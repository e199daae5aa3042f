/*
 * Builds GetMultiPurchaseCheckoutReviewUseCase from a MultiPurchaseRepository and a
 * StaticUrlRepository. Both arrive as providers in the constructor. get() resolves them together,
 * and newInstance passes them to the use case constructor in the same order, so each call makes a
 * new use case.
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
public final class GetMultiPurchaseCheckoutReviewUseCase_Factory implements Factory<GetMultiPurchaseCheckoutReviewUseCase> {
  /**
   * The two providers are kept separately, so each dependency is bound and resolved on its own.
   */
  private final Provider<MultiPurchaseRepository> multiPurchaseRepositoryProvider;

  private final Provider<StaticUrlRepository> staticUrlRepositoryProvider;

  public GetMultiPurchaseCheckoutReviewUseCase_Factory(
      Provider<MultiPurchaseRepository> multiPurchaseRepositoryProvider,
      Provider<StaticUrlRepository> staticUrlRepositoryProvider) {
    this.multiPurchaseRepositoryProvider = multiPurchaseRepositoryProvider;
    this.staticUrlRepositoryProvider = staticUrlRepositoryProvider;
  }

  @Override
  public GetMultiPurchaseCheckoutReviewUseCase get() {
    return newInstance(multiPurchaseRepositoryProvider.get(), staticUrlRepositoryProvider.get());
  }

  /**
   * Takes repositories that are already resolved, so callers can build the use case without any
   * provider.
   */
  public static GetMultiPurchaseCheckoutReviewUseCase newInstance(
      MultiPurchaseRepository multiPurchaseRepository, StaticUrlRepository staticUrlRepository) {
    return new GetMultiPurchaseCheckoutReviewUseCase(multiPurchaseRepository, staticUrlRepository);
  }
}
