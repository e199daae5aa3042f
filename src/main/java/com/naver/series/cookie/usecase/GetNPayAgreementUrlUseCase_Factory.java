/*
 * Supplies GetNPayAgreementUrlUseCase to Dagger. get obtains a CookieChargeRepository from its
 * provider and hands it to newInstance, which calls the constructor. No scope is recorded and
 * nothing is cached, so each get builds a new use case.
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
public final class GetNPayAgreementUrlUseCase_Factory implements Factory<GetNPayAgreementUrlUseCase> {
  /**
   * Read only when get runs, once for each use case built.
   */
  private final Provider<CookieChargeRepository> repositoryProvider;

  public GetNPayAgreementUrlUseCase_Factory(Provider<CookieChargeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNPayAgreementUrlUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetNPayAgreementUrlUseCase_Factory create(
      Provider<CookieChargeRepository> repositoryProvider) {
    return new GetNPayAgreementUrlUseCase_Factory(repositoryProvider);
  }

  public static GetNPayAgreementUrlUseCase newInstance(CookieChargeRepository repository) {
    return new GetNPayAgreementUrlUseCase(repository);
  }
}
