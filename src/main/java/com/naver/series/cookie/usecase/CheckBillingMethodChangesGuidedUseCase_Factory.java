/*
 * Supplies CheckBillingMethodChangesGuidedUseCase to Dagger. get reads a GoogleBillingRepository
 * from the provider and passes it to newInstance, which calls the constructor. No scope is
 * recorded, so each call yields a new use case.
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
public final class CheckBillingMethodChangesGuidedUseCase_Factory implements Factory<CheckBillingMethodChangesGuidedUseCase> {
  /**
   * The recovery repository and both Google Billing validation use-case factories take this same
   * GoogleBillingRepository type, so each one receives whatever the graph binds for it.
   */
  private final Provider<GoogleBillingRepository> repositoryProvider;

  public CheckBillingMethodChangesGuidedUseCase_Factory(
      Provider<GoogleBillingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckBillingMethodChangesGuidedUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CheckBillingMethodChangesGuidedUseCase_Factory create(
      Provider<GoogleBillingRepository> repositoryProvider) {
    return new CheckBillingMethodChangesGuidedUseCase_Factory(repositoryProvider);
  }

  public static CheckBillingMethodChangesGuidedUseCase newInstance(
      GoogleBillingRepository repository) {
    return new CheckBillingMethodChangesGuidedUseCase(repository);
  }
}
