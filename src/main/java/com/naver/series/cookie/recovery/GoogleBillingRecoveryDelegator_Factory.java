/*
 * Supplies GoogleBillingRecoveryDelegator to Dagger. get asks the provider for a
 * GoogleCookiePurchaseRecoveryUseCase and hands it to newInstance, which calls the constructor;
 * create only wraps the provider. No scope is recorded and no instance is kept, so every get
 * returns a new delegator.
 */
package com.naver.series.cookie.recovery;

import com.naver.series.cookie.recovery.domain.usecase.GoogleCookiePurchaseRecoveryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleBillingRecoveryDelegator_Factory implements Factory<GoogleBillingRecoveryDelegator> {
  /**
   * The provider is not called until get, so the use case is resolved on demand rather than when
   * the factory is made.
   */
  private final Provider<GoogleCookiePurchaseRecoveryUseCase> useCaseProvider;

  public GoogleBillingRecoveryDelegator_Factory(
      Provider<GoogleCookiePurchaseRecoveryUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GoogleBillingRecoveryDelegator get() {
    return newInstance(useCaseProvider.get());
  }

  public static GoogleBillingRecoveryDelegator_Factory create(
      Provider<GoogleCookiePurchaseRecoveryUseCase> useCaseProvider) {
    return new GoogleBillingRecoveryDelegator_Factory(useCaseProvider);
  }

  public static GoogleBillingRecoveryDelegator newInstance(
      GoogleCookiePurchaseRecoveryUseCase useCase) {
    return new GoogleBillingRecoveryDelegator(useCase);
  }
}
