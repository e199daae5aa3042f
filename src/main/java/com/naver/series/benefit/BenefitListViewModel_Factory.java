/*
 * Builds a BenefitListViewModel for Dagger from one BenefitListUseCase; get() pulls the use case
 * from the stored provider and hands it to newInstance, so each call creates a new view model.
 */
package com.naver.series.benefit;

import com.naver.series.domain.benefit.BenefitListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BenefitListViewModel_Factory implements Factory<BenefitListViewModel> {
  private Provider<BenefitListUseCase> benefitListUseCaseProvider;

  public BenefitListViewModel_Factory(Provider<BenefitListUseCase> benefitListUseCaseProvider) {
    this.benefitListUseCaseProvider = benefitListUseCaseProvider;
  }

  @Override
  public BenefitListViewModel get() {
    return newInstance(benefitListUseCaseProvider.get());
  }

  public static BenefitListViewModel_Factory create(
      Provider<BenefitListUseCase> benefitListUseCaseProvider) {
    return new BenefitListViewModel_Factory(benefitListUseCaseProvider);
  }

  /**
   * Static so that a caller already holding the use case can build the view model without a
   * provider.
   */
  public static BenefitListViewModel newInstance(BenefitListUseCase benefitListUseCase) {
    return new BenefitListViewModel(benefitListUseCase);
  }
}
