/*
 * Supplies PurchaseBundleContentsUseCase objects, each constructed around a
 * BundlePurchaseRepository that get() resolves from the stored provider. create() wraps a provider
 * in a new factory, and newInstance() builds the use case directly from a repository.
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
public final class PurchaseBundleContentsUseCase_Factory implements Factory<PurchaseBundleContentsUseCase> {
  private final Provider<BundlePurchaseRepository> bundlePurchaseRepositoryProvider;

  public PurchaseBundleContentsUseCase_Factory(
      Provider<BundlePurchaseRepository> bundlePurchaseRepositoryProvider) {
    this.bundlePurchaseRepositoryProvider = bundlePurchaseRepositoryProvider;
  }

  @Override
  public PurchaseBundleContentsUseCase get() {
    // Returns a new use case on each call. Any sharing of the repository with other bundle
    // purchase use cases comes from how its provider is bound.
    return newInstance(bundlePurchaseRepositoryProvider.get());
  }

  public static PurchaseBundleContentsUseCase_Factory create(
      Provider<BundlePurchaseRepository> bundlePurchaseRepositoryProvider) {
    return new PurchaseBundleContentsUseCase_Factory(bundlePurchaseRepositoryProvider);
  }

  public static PurchaseBundleContentsUseCase newInstance(
      BundlePurchaseRepository bundlePurchaseRepository) {
    return new PurchaseBundleContentsUseCase(bundlePurchaseRepository);
  }
}
