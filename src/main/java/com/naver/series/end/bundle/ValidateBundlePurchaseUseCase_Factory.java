/*
 * Supplies ValidateBundlePurchaseUseCase objects. get() resolves a BundlePurchaseRepository from
 * the stored provider and passes it to newInstance(), which constructs the use case. create()
 * builds the factory from a provider.
 */
package com.naver.series.end.bundle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateBundlePurchaseUseCase_Factory implements Factory<ValidateBundlePurchaseUseCase> {
  private final Provider<BundlePurchaseRepository> bundlePurchaseRepositoryProvider;

  public ValidateBundlePurchaseUseCase_Factory(
      Provider<BundlePurchaseRepository> bundlePurchaseRepositoryProvider) {
    this.bundlePurchaseRepositoryProvider = bundlePurchaseRepositoryProvider;
  }

  @Override
  public ValidateBundlePurchaseUseCase get() {
    // Nothing is cached here: each call constructs a fresh use case, and which repository instance
    // it gets depends on the provider's binding.
    return newInstance(bundlePurchaseRepositoryProvider.get());
  }

  public static ValidateBundlePurchaseUseCase_Factory create(
      Provider<BundlePurchaseRepository> bundlePurchaseRepositoryProvider) {
    return new ValidateBundlePurchaseUseCase_Factory(bundlePurchaseRepositoryProvider);
  }

  public static ValidateBundlePurchaseUseCase newInstance(
      BundlePurchaseRepository bundlePurchaseRepository) {
    return new ValidateBundlePurchaseUseCase(bundlePurchaseRepository);
  }
}
