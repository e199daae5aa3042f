/*
 * Dagger factory for BenefitListUseCase: get asks the repository provider for a
 * BenefitListRepository and wraps it in a new use case, with nothing cached here.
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
public final class BenefitListUseCase_Factory implements Factory<BenefitListUseCase> {
  private final Provider<BenefitListRepository> repositoryProvider;

  public BenefitListUseCase_Factory(Provider<BenefitListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BenefitListUseCase get() {
    // The provider is consulted on each call, so whether repositories are shared depends on how
    // that provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static BenefitListUseCase_Factory create(
      Provider<BenefitListRepository> repositoryProvider) {
    return new BenefitListUseCase_Factory(repositoryProvider);
  }

  public static BenefitListUseCase newInstance(BenefitListRepository repository) {
    return new BenefitListUseCase(repository);
  }
}
