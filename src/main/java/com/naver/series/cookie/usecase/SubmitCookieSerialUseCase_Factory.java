/*
 * Supplies SubmitCookieSerialUseCase to Dagger. get takes a CookieChargeRepository from its
 * provider and hands it to newInstance, which calls the constructor. No scope is recorded, so each
 * get builds a fresh use case.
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
public final class SubmitCookieSerialUseCase_Factory implements Factory<SubmitCookieSerialUseCase> {
  /**
   * Read inside get, once per use case built, so nothing is resolved when the factory is made.
   */
  private final Provider<CookieChargeRepository> repositoryProvider;

  public SubmitCookieSerialUseCase_Factory(Provider<CookieChargeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitCookieSerialUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SubmitCookieSerialUseCase_Factory create(
      Provider<CookieChargeRepository> repositoryProvider) {
    return new SubmitCookieSerialUseCase_Factory(repositoryProvider);
  }

  public static SubmitCookieSerialUseCase newInstance(CookieChargeRepository repository) {
    return new SubmitCookieSerialUseCase(repository);
  }
}
