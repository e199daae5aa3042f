/*
 * Implements BundlePurchaseViewModel.AssistedFactory by forwarding each request to a
 * BundlePurchaseViewModel_Factory. Only sgId comes from the caller.
 */
package com.naver.series.end.bundle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class BundlePurchaseViewModel_AssistedFactory_Impl implements BundlePurchaseViewModel.AssistedFactory {
  private final BundlePurchaseViewModel_Factory delegateFactory;

  BundlePurchaseViewModel_AssistedFactory_Impl(BundlePurchaseViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BundlePurchaseViewModel create(int sgId) {
    return delegateFactory.get(sgId);
  }

  public static Provider<BundlePurchaseViewModel.AssistedFactory> create(
      BundlePurchaseViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BundlePurchaseViewModel_AssistedFactory_Impl(delegateFactory));
  }
}
