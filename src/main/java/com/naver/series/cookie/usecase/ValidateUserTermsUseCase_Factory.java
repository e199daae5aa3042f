/*
 * Supplies ValidateUserTermsUseCase to Dagger. get pulls a CookieChargeRepository from the
 * provider and passes it to newInstance, which calls the constructor. The factory keeps no
 * instance, so every get returns a new use case.
 */
package com.naver.series.cookie.usecase;

import com.naver.series.cookie.charge.CookieChargeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateUserTermsUseCase_Factory implements Factory<ValidateUserTermsUseCase> {
  /**
   * Resolved only inside get, so building the factory leaves the repository untouched.
   */
  private final Provider<CookieChargeRepository> repositoryProvider;

  public ValidateUserTermsUseCase_Factory(Provider<CookieChargeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidateUserTermsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ValidateUserTermsUseCase_Factory create(
      Provider<CookieChargeRepository> repositoryProvider) {
    return new ValidateUserTermsUseCase_Factory(repositoryProvider);
  }

  public static ValidateUserTermsUseCase newInstance(CookieChargeRepository repository) {
    return new ValidateUserTermsUseCase(repository);
  }
}
