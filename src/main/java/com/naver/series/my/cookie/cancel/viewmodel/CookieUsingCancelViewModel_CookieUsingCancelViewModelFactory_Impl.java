/*
 * Implements the CookieUsingCancelViewModelFactory interface by forwarding every request to a
 * CookieUsingCancelViewModel_Factory. The caller supplies the purchase history id at runtime, and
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
public final class CookieUsingCancelViewModel_CookieUsingCancelViewModelFactory_Impl implements CookieUsingCancelViewModel.CookieUsingCancelViewModelFactory {
  private final CookieUsingCancelViewModel_Factory delegateFactory;

  CookieUsingCancelViewModel_CookieUsingCancelViewModelFactory_Impl(
      CookieUsingCancelViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CookieUsingCancelViewModel create(long purchaseHistoryId) {
    // Each call builds a new view model for the given id; for example, create(42) returns a view
    // model for purchase history 42.
    return delegateFactory.get(purchaseHistoryId);
  }

  public static Provider<CookieUsingCancelViewModel.CookieUsingCancelViewModelFactory> create(
      CookieUsingCancelViewModel_Factory delegateFactory) {
    // Wraps this single implementation in a provider whose get returns that same instance every
    // time.
    return InstanceFactory.create(new CookieUsingCancelViewModel_CookieUsingCancelViewModelFactory_Impl(delegateFactory));
  }
}
