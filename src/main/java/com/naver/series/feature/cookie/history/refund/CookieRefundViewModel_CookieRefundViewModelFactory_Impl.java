package com.naver.series.feature.cookie.history.refund;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CookieRefundViewModel_CookieRefundViewModelFactory_Impl implements CookieRefundViewModel.CookieRefundViewModelFactory {
  private CookieRefundViewModel_Factory delegateFactory;

  @Override
  public CookieRefundViewModel create(long paySequence, String pgType) {
    return delegateFactory.get(paySequence, pgType);
  }
}
