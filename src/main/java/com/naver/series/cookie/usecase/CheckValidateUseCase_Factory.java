/*
 * Supplies CheckValidateUseCase to Dagger. get takes a CookieChargeRepository from its provider
 * and passes it to newInstance, which calls the constructor. No scope is recorded, so each get
 * returns a new use case.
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
public final class CheckValidateUseCase_Factory implements Factory<CheckValidateUseCase> {
  /**
   * Queried on each get call, so the repository is resolved only when a use case is actually
   * requested.
   */
  private final Provider<CookieChargeRepository> repositoryProvider;

  public CheckValidateUseCase_Factory(Provider<CookieChargeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckValidateUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CheckValidateUseCase_Factory create(
      Provider<CookieChargeRepository> repositoryProvider) {
    return new CheckValidateUseCase_Factory(repositoryProvider);
  }

  public static CheckValidateUseCase newInstance(CookieChargeRepository repository) {
    return new CheckValidateUseCase(repository);
  }
}
