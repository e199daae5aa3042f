/*
 * Supplies CheckGoogleBillingReceiptValidationUseCase to Dagger. get fetches a
 * GoogleBillingRepository from the provider and hands it to newInstance, which calls the
 * constructor. No scope is recorded and nothing is stored, so each request gets a new instance.
 */
package com.naver.series.cookie.usecase;

import com.naver.series.cookie.charge.GoogleBillingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckGoogleBillingReceiptValidationUseCase_Factory implements Factory<CheckGoogleBillingReceiptValidationUseCase> {
  /**
   * Read once per get call. Whether successive calls share one repository depends on how the graph
   * binds that type.
   */
  private final Provider<GoogleBillingRepository> repositoryProvider;

  public CheckGoogleBillingReceiptValidationUseCase_Factory(
      Provider<GoogleBillingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckGoogleBillingReceiptValidationUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CheckGoogleBillingReceiptValidationUseCase_Factory create(
      Provider<GoogleBillingRepository> repositoryProvider) {
    return new CheckGoogleBillingReceiptValidationUseCase_Factory(repositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can build the use case directly without a
   * provider.
   */
  public static CheckGoogleBillingReceiptValidationUseCase newInstance(
      GoogleBillingRepository repository) {
    return new CheckGoogleBillingReceiptValidationUseCase(repository);
  }
}
