/*
 * Supplies GetPaymentUrlUseCase to Dagger. get fetches a CookieChargeRepository from the provider
 * and passes it to newInstance, which calls the constructor. Because nothing is kept, every get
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
public final class GetPaymentUrlUseCase_Factory implements Factory<GetPaymentUrlUseCase> {
  /**
   * Not read until get, so the repository is resolved per request rather than up front.
   */
  private final Provider<CookieChargeRepository> repositoryProvider;

  public GetPaymentUrlUseCase_Factory(Provider<CookieChargeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaymentUrlUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPaymentUrlUseCase_Factory create(
      Provider<CookieChargeRepository> repositoryProvider) {
    return new GetPaymentUrlUseCase_Factory(repositoryProvider);
  }

  public static GetPaymentUrlUseCase newInstance(CookieChargeRepository repository) {
    return new GetPaymentUrlUseCase(repository);
  }
}
