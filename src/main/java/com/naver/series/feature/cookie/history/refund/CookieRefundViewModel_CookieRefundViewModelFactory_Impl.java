/*
 * Implements CookieRefundViewModelFactory by passing paySequence and pgType unchanged to the
 * wrapped CookieRefundViewModel_Factory, which supplies the repository.
 */
package com.naver.series.feature.cookie.history.refund;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CookieRefundViewModel_CookieRefundViewModelFactory_Impl implements CookieRefundViewModel.CookieRefundViewModelFactory {
  private final CookieRefundViewModel_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can create the implementation.
   */
  CookieRefundViewModel_CookieRefundViewModelFactory_Impl(
      CookieRefundViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CookieRefundViewModel create(long paySequence, String pgType) {
    return delegateFactory.get(paySequence, pgType);
  }
}
