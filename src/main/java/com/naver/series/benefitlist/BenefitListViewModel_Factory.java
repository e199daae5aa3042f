/*
 * Dagger factory for BenefitListViewModel; get obtains a BenefitListUseCase from its provider and
 * constructs a fresh view model on each call, while create and newInstance are static shortcuts
 * for building the factory or the view model directly.
 */
package com.naver.series.benefitlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BenefitListViewModel_Factory implements Factory<BenefitListViewModel> {
  private final Provider<BenefitListUseCase> useCaseProvider;

  public BenefitListViewModel_Factory(Provider<BenefitListUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public BenefitListViewModel get() {
    // A new use case is requested for every view model built.
    return newInstance(useCaseProvider.get());
  }

  public static BenefitListViewModel_Factory create(
      Provider<BenefitListUseCase> useCaseProvider) {
    return new BenefitListViewModel_Factory(useCaseProvider);
  }

  public static BenefitListViewModel newInstance(BenefitListUseCase useCase) {
    return new BenefitListViewModel(useCase);
  }
}
