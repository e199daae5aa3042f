/*
 * Supplies CheckNonSerialInBundlePurchaseHistoryUseCase objects, each wrapping a
 * BundlePurchaseRepository. get() resolves the repository provider and passes the result to
 * newInstance(), which calls the constructor. create() wraps a provider in a new factory.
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
public final class CheckNonSerialInBundlePurchaseHistoryUseCase_Factory implements Factory<CheckNonSerialInBundlePurchaseHistoryUseCase> {
  private final Provider<BundlePurchaseRepository> bundlePurchaseRepositoryProvider;

  public CheckNonSerialInBundlePurchaseHistoryUseCase_Factory(
      Provider<BundlePurchaseRepository> bundlePurchaseRepositoryProvider) {
    this.bundlePurchaseRepositoryProvider = bundlePurchaseRepositoryProvider;
  }

  /**
   * The provider is read afresh each time, so whether use cases share one repository depends on
   * that provider's binding, not on this class.
   */
  @Override
  public CheckNonSerialInBundlePurchaseHistoryUseCase get() {
    return newInstance(bundlePurchaseRepositoryProvider.get());
  }

  public static CheckNonSerialInBundlePurchaseHistoryUseCase_Factory create(
      Provider<BundlePurchaseRepository> bundlePurchaseRepositoryProvider) {
    return new CheckNonSerialInBundlePurchaseHistoryUseCase_Factory(bundlePurchaseRepositoryProvider);
  }

  public static CheckNonSerialInBundlePurchaseHistoryUseCase newInstance(
      BundlePurchaseRepository bundlePurchaseRepository) {
    return new CheckNonSerialInBundlePurchaseHistoryUseCase(bundlePurchaseRepository);
  }
}
