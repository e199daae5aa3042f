/*
 * Supplies GoogleCookiePurchaseRecoveryUseCase to Dagger. get takes a
 * CookiePurchaseRecoveryRepository from its provider and passes it to newInstance, which calls the
 * constructor. No scope is recorded, so each call builds a new use case.
 */
package com.naver.series.cookie.recovery.domain.usecase;

import com.naver.series.cookie.recovery.domain.repository.CookiePurchaseRecoveryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleCookiePurchaseRecoveryUseCase_Factory implements Factory<GoogleCookiePurchaseRecoveryUseCase> {
  /**
   * Declared with the domain-package repository type, so the concrete object is whatever the graph
   * binds to CookiePurchaseRecoveryRepository.
   */
  private final Provider<CookiePurchaseRecoveryRepository> repositoryProvider;

  public GoogleCookiePurchaseRecoveryUseCase_Factory(
      Provider<CookiePurchaseRecoveryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GoogleCookiePurchaseRecoveryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GoogleCookiePurchaseRecoveryUseCase_Factory create(
      Provider<CookiePurchaseRecoveryRepository> repositoryProvider) {
    return new GoogleCookiePurchaseRecoveryUseCase_Factory(repositoryProvider);
  }

  public static GoogleCookiePurchaseRecoveryUseCase newInstance(
      CookiePurchaseRecoveryRepository repository) {
    return new GoogleCookiePurchaseRecoveryUseCase(repository);
  }
}
