/*
 * Implements the BundleUsingCancelViewModelFactory interface by forwarding every request to a
 * BundleUsingCancelViewModel_Factory. The caller supplies the purchase history id at runtime, and
 * the delegate supplies the repository from its own provider.
 */
package com.naver.series.my.cookie.cancel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BundleUsingCancelViewModel_BundleUsingCancelViewModelFactory_Impl implements BundleUsingCancelViewModel.BundleUsingCancelViewModelFactory {
  private final BundleUsingCancelViewModel_Factory delegateFactory;

  BundleUsingCancelViewModel_BundleUsingCancelViewModelFactory_Impl(
      BundleUsingCancelViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BundleUsingCancelViewModel create(long purchaseHistoryId) {
    // Each call builds a new view model for the given id; for example, create(42) returns a view
    // model for purchase history 42.
    return delegateFactory.get(purchaseHistoryId);
  }

  public static Provider<BundleUsingCancelViewModel.BundleUsingCancelViewModelFactory> create(
      BundleUsingCancelViewModel_Factory delegateFactory) {
    // Wraps this single implementation in a provider whose get returns that same instance every
    // time.
    return InstanceFactory.create(new BundleUsingCancelViewModel_BundleUsingCancelViewModelFactory_Impl(delegateFactory));
  }
}
