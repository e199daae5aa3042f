/*
 * Supplies GoogleBillingRecoveryRepository to Dagger from a GoogleBillingClient and a
 * GoogleBillingRepository. get resolves both from their providers, client first, and passes them
 * to newInstance, which calls the constructor in that same order. No scope is recorded and nothing
 * is cached, so each get builds a new repository.
 */
package com.naver.series.cookie.recovery.data.repository;

import com.naver.series.cookie.charge.GoogleBillingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleBillingRecoveryRepository_Factory implements Factory<GoogleBillingRecoveryRepository> {
  /**
   * Typed as GoogleBillingClient, not GoogleBillingClientImpl, so the graph's binding for that
   * type decides which object arrives here.
   */
  private final Provider<GoogleBillingClient> clientProvider;

  private final Provider<GoogleBillingRepository> repositoryProvider;

  public GoogleBillingRecoveryRepository_Factory(Provider<GoogleBillingClient> clientProvider,
      Provider<GoogleBillingRepository> repositoryProvider) {
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GoogleBillingRecoveryRepository get() {
    return newInstance(clientProvider.get(), repositoryProvider.get());
  }

  public static GoogleBillingRecoveryRepository_Factory create(
      Provider<GoogleBillingClient> clientProvider,
      Provider<GoogleBillingRepository> repositoryProvider) {
    return new GoogleBillingRecoveryRepository_Factory(clientProvider, repositoryProvider);
  }

  public static GoogleBillingRecoveryRepository newInstance(GoogleBillingClient client,
      GoogleBillingRepository repository) {
    return new GoogleBillingRecoveryRepository(client, repository);
  }
}
