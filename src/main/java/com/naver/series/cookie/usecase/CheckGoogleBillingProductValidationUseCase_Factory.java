/*
 * Supplies CheckGoogleBillingProductValidationUseCase to Dagger. get obtains a
 * GoogleBillingRepository from the provider and passes it to newInstance, which calls the
 * constructor. The factory holds only the provider, so every get builds a fresh use case.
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
public final class CheckGoogleBillingProductValidationUseCase_Factory implements Factory<CheckGoogleBillingProductValidationUseCase> {
  /**
   * Not read until get runs, so building this factory never resolves the repository.
   */
  private final Provider<GoogleBillingRepository> repositoryProvider;

  public CheckGoogleBillingProductValidationUseCase_Factory(
      Provider<GoogleBillingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckGoogleBillingProductValidationUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CheckGoogleBillingProductValidationUseCase_Factory create(
      Provider<GoogleBillingRepository> repositoryProvider) {
    return new CheckGoogleBillingProductValidationUseCase_Factory(repositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can build the use case without any provider.
   */
  public static CheckGoogleBillingProductValidationUseCase newInstance(
      GoogleBillingRepository repository) {
    return new CheckGoogleBillingProductValidationUseCase(repository);
  }
}
