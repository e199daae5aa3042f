/*
 * Supplies ValidateTermsUseCase to Dagger. Each get() takes the SingleStateRepository from its
 * provider and builds a new use case through newInstance.
 */
package com.naver.series.domain.member;

import com.naver.series.core.architecture.repository.SingleStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata notes that the single state repository is requested under the LoginRepository
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidateTermsUseCase_Factory implements Factory<ValidateTermsUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  @Override
  public ValidateTermsUseCase get() {
    return newInstance((SingleStateRepository) singleStateRepositoryProvider.get());
  }

  // Usable directly with a resolved repository, independent of the provider field.
  public static ValidateTermsUseCase newInstance(SingleStateRepository singleStateRepository) {
    return new ValidateTermsUseCase(singleStateRepository);
  }
}
