/*
 * Implements the assisted CookieRefundViewModelFactory by forwarding paySequence and
 * platformGroupTypeString to CookieRefundViewModel_Factory, which adds the repository. The static
 * create wraps a single instance in a fixed provider.
 */
package com.naver.series.my.cookie.refund;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class CookieRefundViewModel_CookieRefundViewModelFactory_Impl implements CookieRefundViewModel.CookieRefundViewModelFactory {
  private final CookieRefundViewModel_Factory delegateFactory;

  CookieRefundViewModel_CookieRefundViewModelFactory_Impl(
      CookieRefundViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CookieRefundViewModel create(long paySequence, String platformGroupTypeString) {
    // Arguments keep their order: paySequence first, then the platform group string.
    return delegateFactory.get(paySequence,platformGroupTypeString);
  }

  public static Provider<CookieRefundViewModel.CookieRefundViewModelFactory> create(
      CookieRefundViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CookieRefundViewModel_CookieRefundViewModelFactory_Impl(delegateFactory));
  }
}
